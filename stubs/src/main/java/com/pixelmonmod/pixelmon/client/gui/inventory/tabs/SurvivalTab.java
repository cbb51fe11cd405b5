// Stand-in for Pixelmon's inventory screen tabs: only whether a tab shows the party.
package com.pixelmonmod.pixelmon.client.gui.inventory.tabs;

public class SurvivalTab {
	private final boolean showParty;

	public SurvivalTab(boolean showParty) {
		this.showParty = showParty;
	}

	public boolean showParty() {
		return showParty;
	}
}
