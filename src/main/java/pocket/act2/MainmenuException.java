/*
 * Checked exception that wraps another exception as its cause and keeps the Mainmenu it belongs
 * to.
 */
package pocket.act2;

	class MainmenuException extends Exception {
		final Mainmenu outer;

		public MainmenuException(Mainmenu mainmenu, Exception ex) {
			super(ex);
			this.outer = mainmenu;
		}
	}
