/*
 * Interface that combines `LifecycleOwner` with `Bye` and declares no members of its own.
 */
package com.melnefen.torvitix.newsdetail;

import androidx.lifecycle.LifecycleOwner;

public interface BasePresenter extends LifecycleOwner,Bye
{

}
