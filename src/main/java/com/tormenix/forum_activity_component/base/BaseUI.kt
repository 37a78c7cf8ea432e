package com.tormenix.forum_activity_component.base

/** the forum's base screens (one copy, in xsb_richEditText.base) under the names this module imports */
typealias BaseUIActivity<VB> = com.tormenix.xsb_richEditText.base.BaseUIActivity<VB>

typealias BaseUIFragment<VB> = com.tormenix.xsb_richEditText.base.BaseUIFragment<VB>
