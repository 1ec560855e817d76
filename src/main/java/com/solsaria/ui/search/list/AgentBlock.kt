/*
 * Agent display data: nullable name, picture and agency logo URLs, plus a global-agent flag.
 */
package com.solsaria.ui.search.list

data class AgentBlock(
  val agentName: String?,
  val agentPictureUrl: String?,
  val isGlobalAgent: Boolean,
  val agencyLogoUrl: String?
)
