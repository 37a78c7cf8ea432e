package com.melnefen.torvitix.djh.fragment.wz

/**
 * Channel id sent with every exposure and click report.
 */
const val wzChannel_Id = "681b18c7e583e60019e425f2"
