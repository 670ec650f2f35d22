/*
 * Loader service registered under this class's full name, which is passed to LoaderService; the
 * constructor calls a() right after super, and onDestroy only delegates.
 */
package com.cyviro.count_it.loaders;

import com.funzio.pure2D.loaders.LoaderService;

public class CountItLoaderService extends LoaderService {
	public static final String NAME = CountItLoaderService.class.getName();
	public static final String SIMPLE_NAME = CountItLoaderService.class.getSimpleName();

	public CountItLoaderService() {
		super(NAME);

		a();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
