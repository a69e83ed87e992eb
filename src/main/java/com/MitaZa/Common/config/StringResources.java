package com.MitaZa.Common.config;

import android.content.Context;

// Every id getter returns -1 unless a subclass supplies a resource id.
public class StringResources {

	/**
	 * Set only by loadResourceName; null until that method has run.
	 */
	private String resourceName;
	
	/**
	 * Looks up the string for getResourceId(). A subclass must override that method, because the
	 * default -1 is not a string id.
	 */
	public final void loadResourceName(Context context) {
		resourceName = context.getString(getResourceId());
	}
	
	/**
	 * Subclasses override this. The base value -1 marks the id as not supplied.
	 */
	public int getResourceId() {
		return -1;
	}
	
	public final String getResourceName() {
		return resourceName;
	}

	/**
	 * Each slot getter follows the same rule: a subclass returns a resource id, and -1 means the
	 * slot has none.
	 */
	public int getSlotA() {
		return -1;
	}

	public int getSlotAc() {
		return -1;
	}

	public int getSlotAd() {
		return -1;
	}

	public int getSlotAe() {
		return -1;
	}

	public int getSlotAf() {
		return -1;
	}

	public int getSlotB() {
		return -1;
	}

	public int getSlotBa() {
		return -1;
	}

	public int getSlotC() {
		return -1;
	}

	public int getSlotCa() {
		return -1;
	}

	public int getSlotD() {
		return -1;
	}

	public int getSlotDa() {
		return -1;
	}

	public int getSlotE() {
		return -1;
	}

	public int getSlotEa() {
		return -1;
	}

	public int getSlotF() {
		return -1;
	}

	public int getSlotFa() {
		return -1;
	}

	public int getSlotG() {
		return -1;
	}

	public int getSlotGa() {
		return -1;
	}

	public int getSlotH() {
		return -1;
	}

	public int getSlotHa() {
		return -1;
	}

	public int getSlotI() {
		return -1;
	}

	public int getSlotIa() {
		return -1;
	}

	public int getSlotJ() {
		return -1;
	}

	public int getSlotJa() {
		return -1;
	}

	public int getSlotK() {
		return -1;
	}

	public int getSlotKa() {
		return -1;
	}

	public int getSlotL() {
		return -1;
	}

	public int getSlotLa() {
		return -1;
	}

	/**
	 * The index is ignored here. An override may use it to pick one id out of a set.
	 */
	public int getSlotLb(int index) {
		return -1;
	}
	
	public int getSlotLc() {
		return -1;
	}

	public int getSlotM() {
		return -1;
	}

	public int getSlotMa() {
		return -1;
	}

	public int getSlotN() {
		return -1;
	}

	public int getSlotNa() {
		return -1;
	}

	public int getSlotO() {
		return -1;
	}

	public int getSlotOa() {
		return -1;
	}

	public int getSlotP() {
		return -1;
	}

	public int getSlotPa() {
		return -1;
	}

	public int getSlotQ() {
		return -1;
	}

	public int getSlotQa() {
		return -1;
	}

	public int getSlotR() {
		return -1;
	}

	public int getSlotRa() {
		return -1;
	}

	public int getSlotS() {
		return -1;
	}

	public int getSlotSa() {
		return -1;
	}

	public int getSlotT() {
		return -1;
	}
	
	public int getSlotTa() {
		return -1;
	}

	public int getSlotU() {
		return -1;
	}
	
	public int getSlotUa() {
		return -1;
	}

	public int getSlotV() {
		return -1;
	}
	
	public int getSlotVa() {
		return -1;
	}
	
	public int getSlotW() {
		return -1;
	}

	public int getSlotWa() {
		return -1;
	}

	public int getSlotX() {
		return -1;
	}

	public int getSlotXa() {
		return -1;
	}

	public int getSlotY() {
		return -1;
	}
	
	public int getSlotYa() {
		return -1;
	}

	public int getSlotZ() {
		return -1;
	}
	
	public int getSlotZa() {
		return -1;
	}
	
}
