/*
 * Stand-in for the showcase library's queue (GuideSequence): shows its showcases one after another,
 * each when the one before has been dismissed.
 */
package unnamed;

import java.util.LinkedList;
import java.util.Queue;

import me.toptas.fancyshowcase.FancyShowCaseView;

public class GuideSequence implements FancyShowCaseView.DismissListener {
    public final Queue<FancyShowCaseView> queue = new LinkedList<>();

    public GuideSequence add(FancyShowCaseView view) {
        view.dismissListener = this;
        queue.add(view);
        return this;
    }

    /** Shows the next showcase, if any is left. */
    public void show() {
        FancyShowCaseView next = queue.poll();
        if (next != null)
            next.show();
    }

    /** The shown one was dismissed. */
    @Override
    public void b() {
        show();
    }
}
