package com.solsaria.data.api.auth_network

/**
 * The unread-conversations answer; no caller reads its fields yet.
 */
class UnreadCounterDto
