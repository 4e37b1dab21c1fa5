/*
 * Common Fabric entry point; its initialization only logs one message through a mod-id logger.
 */
package net.quadavo

import net.fabricmc.api.ModInitializer

import org.slf4j.LoggerFactory

object Wireframe : ModInitializer {
	val MOD_ID = "wireframe"

	private val logger = LoggerFactory.getLogger(MOD_ID)

	override fun onInitialize() {
		logger.info("Hello Fabric world!")
	}
}
