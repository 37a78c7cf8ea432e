package com.tormenix.xsb_richEditText.fragment

/**
 * Marks the fragment that hosts the video detail pages (the video tab): a page finds its host
 * through this type.
 */
interface IForumVideoParentFragment
