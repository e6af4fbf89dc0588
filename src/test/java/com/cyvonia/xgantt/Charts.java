package com.cyvonia.xgantt;

import com.cyvonia.xgantt.model.GanttConfig;
import com.cyvonia.xgantt.model.GanttModel;
import com.cyvonia.xgantt.model.Resource;
import com.cyvonia.xgantt.model.Task;
import com.cyvonia.xlib.channel.ClientChannel;
import com.cyvonia.xlib.channel.ClientChannels;

import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Scanner;

/**
 * Test helpers: a Gantt shown on the stand-in channel, read as the browser client reads it.
 */
final class Charts {
	private Charts() {
	}

	/** Shows the model through a new Gantt and returns the client's end of its channel. */
	static ClientChannel show(GanttConfig config, GanttModel model) {
		Object parent = new Object();
		Gantt gantt = new Gantt(parent);
		if (config != null) {
			gantt.setGanttConfig(config);
		}
		gantt.setModel(model);
		return ClientChannels.find(parent);
	}

	/** The chart XML that the client reads from the channel's ganttData URL. */
	static String read(ClientChannel client) throws Exception {
		try (Scanner in = new Scanner(new URL((String) client.getArgs().get("ganttData")).openStream(), "UTF-8")) {
			return in.useDelimiter("\\A").next();
		}
	}

	static String chart(GanttConfig config, GanttModel model) throws Exception {
		return read(show(config, model));
	}

	static void send(ClientChannel client, String message) {
		client.request(Collections.<String, Object>singletonMap("primary", message));
	}

	/** The chart XML of every SetXMLDataFromString call so far. */
	static List<String> pushes(ClientChannel client) {
		List<String> xml = new ArrayList<String>();
		for (ClientChannel.Call call : client.getCalls()) {
			if ("SetXMLDataFromString".equals(call.method)) {
				xml.add((String) call.args[0]);
			}
		}
		return xml;
	}

	static Date day(String yyyyMMdd) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd").parse(yyyyMMdd);
		} catch (ParseException e) {
			throw new IllegalArgumentException(e);
		}
	}

	static Task task(String id, String name) {
		Task task = new Task();
		task.setId(id);
		task.setName(name);
		return task;
	}

	static Resource resource(String id, String name) {
		Resource resource = new Resource();
		resource.setId(id);
		resource.setName(name);
		return resource;
	}
}
