/* Stand-in for the game's native library: the native game is not rebuilt. */
