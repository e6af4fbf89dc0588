/*
 * Stand-in for the host framework (com.cyvonia.xlib), written from the calls that xgantt makes.
 * The framework serves resources over HTTP; this stand-in keeps each one in a file under
 * java.io.tmpdir and hands out its file: URL.
 */
package com.cyvonia.xlib.resource;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

public class ResourceManagers {
	private ResourceManagers() {
	}

	/**
	 * A manager whose resources lie in the folder nature/path under java.io.tmpdir.
	 */
	public static IResourceManager create(String nature, String path, Object owner, Object parent) {
		final File folder = new File(new File(System.getProperty("java.io.tmpdir"), nature), path);
		return new IResourceManager() {
			@Override
			public IResource createResource(int type, String name, String id, byte[] data) {
				final File file = new File(folder, id);
				try {
					Files.createDirectories(folder.toPath());
					Files.write(file.toPath(), data);
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
				return new IResource() {
					@Override
					public String getURL() {
						return file.toURI().toString();
					}

					@Override
					public void dispose() {
						file.delete();
					}
				};
			}
		};
	}
}
