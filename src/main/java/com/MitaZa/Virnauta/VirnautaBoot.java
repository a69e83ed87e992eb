/*
 * Hands VirnautaService.class to the CustomBootBase it extends.
 */
package com.MitaZa.Virnauta;

import com.MitaZa.Common.CustomService.CustomBootBase;

public class VirnautaBoot extends CustomBootBase {

	public VirnautaBoot() {
		super(VirnautaService.class);
	}
}
