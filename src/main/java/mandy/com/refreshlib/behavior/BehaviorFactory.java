/*
 * Static helper that builds the behavior for a position and installs it on a BehaviorManager as
 * its header or footer.
 */
package mandy.com.refreshlib.behavior;

import android.content.Context;

import mandy.com.refreshlib.header.GeneralSketch;

/** Makes the behavior for a side: 1 header and 3 footer without a view, 2 header and 4 footer with one. */
public class BehaviorFactory {
    private BehaviorFactory() {
    }

    public static void attach(Context context, GeneralSketch sketch, int position, BehaviorManager manager) {
        AbstractBehavior behavior;
        // Positions 1 and 3 ignore sketch.
        switch (position) {
            case 1:
            case 3:
                behavior = new DefaultBehavior(context);
                break;
            case 2:
                behavior = new RefreshStateBehavior(context, sketch);
                break;
            case 4:
                behavior = new LoadStateBehavior(context, sketch);
                break;
            default:
                // Any other position throws before the manager is touched.
                throw new IllegalArgumentException("invalid type");
        }
        // Positions 1 and 2 go to the header, 3 and 4 to the footer.
        attachCustom(position <= 2, behavior, manager);
    }

    /**
     * Lets a caller install a behavior of its own; setHeader and setFooter also hand it the
     * manager's shared data stuffer.
     */
    public static void attachCustom(boolean isHeader, AbstractBehavior behavior, BehaviorManager manager) {
        if (isHeader) {
            manager.setHeader(behavior);
        } else {
            manager.setFooter(behavior);
        }
    }
}
