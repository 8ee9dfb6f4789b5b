/*
 * Acts only when a showcase animation ends: it calls h on the view, then calls b on what
 * FancyShowCaseView.t returns for that view, skipping b when t yields null; start and repeat are
 * ignored.
 */
package unnamed;

import android.view.animation.Animation;

import me.toptas.fancyshowcase.FancyShowCaseView;

public class ShowcaseAnimationListener implements Animation.AnimationListener {

    public final FancyShowCaseView view;

    public ShowcaseAnimationListener(FancyShowCaseView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.h();
        if (FancyShowCaseView.t(view) != null) {
            FancyShowCaseView.t(view).b();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationStart(Animation animation) {}
}
