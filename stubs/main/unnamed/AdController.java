// Stand-in for the legacy AdMob SDK's internal ad controller that AdRefreshTask refreshes.
package unnamed;

public interface AdController {
	void refresh();
}
