/*
 * Declares a class with no body, superclass or members.
 */
package com.lorvivan.tvlive.ui

class WatchTvLiveWithVideoListActivity
