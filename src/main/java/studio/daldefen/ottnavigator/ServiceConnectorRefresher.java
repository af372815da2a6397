/*
 * Runnable that redraws the connector's dialog whenever canRefresh returns true, and logs any
 * exception instead of letting it propagate.
 */
package studio.daldefen.ottnavigator;

import app.core.AppGlobals;

public final class ServiceConnectorRefresher implements Runnable {
	public final ServiceConnector connector;

	public ServiceConnectorRefresher(ServiceConnector connector) {
		this.connector = connector;
	}

	@Override
	public final void run() {
		ServiceConnector serviceConnector = connector;
		try {
			if ((Boolean) serviceConnector.canRefresh.invoke()) {
				serviceConnector.showDialog(false);
			}
		} catch (Exception e) {
			AppGlobals.logError(e, null);
		}
	}
}
