package com.solsaria.data.api.auth_network

/**
 * Adding or removing a favourite answers with a body that no caller reads.
 */
class SetFavoriteResponseDto
