// Stand-in for the UtoVR player SDK (vendor jar, not served): com.utovr.ma, the SDK's
// (obfuscated) listener for the player's own toolbar showing or hiding.
package com.utovr;

public interface ma {
    /**
     * @param state visibility of the player's toolbar (View.VISIBLE / View.GONE)
     */
    void a(int state);
}
