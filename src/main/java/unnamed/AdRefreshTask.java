package unnamed;

import java.lang.ref.WeakReference;

/**
* A reusable runnable action that will let an ad refresh.
*/
public final class AdRefreshTask implements Runnable {
    
    /**
     * The ad to refresh.
     */
    private WeakReference targetRef;
    
    public AdRefreshTask(AdController target) {
        targetRef = new WeakReference(target);
    }
    
    @Override
    public final void run() {
        // Because only a weak reference is held, this task does not keep the ad alive; once the ad
        // has been collected, the refresh is skipped with a log message.
        AdController target = (AdController)targetRef.get();
        if (target == null) {
            com.google.ads.util.a.a("The ad must be gone, so cancelling the refresh timer.");
        } else {
            target.refresh();
        }
    }
    
}
