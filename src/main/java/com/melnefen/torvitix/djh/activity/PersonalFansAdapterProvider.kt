/*
 * A singleton factory whose every invocation builds a new PersonalFansAdapter.
 */
package com.melnefen.torvitix.djh.activity

internal object PersonalFansAdapterProvider : () -> PersonalFansAdapter {
    override fun invoke(): PersonalFansAdapter {
        return PersonalFansAdapter()
    }
}
