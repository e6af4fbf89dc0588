package com.cyvonia.xgantt.example;

import com.cyvonia.xgantt.Gantt;
import com.cyvonia.xgantt.GanttEvent;
import com.cyvonia.xgantt.GanttEventListener;
import com.cyvonia.xgantt.model.GanttModel;
import com.cyvonia.xgantt.model.ProjectGanttConfig;
import com.cyvonia.xgantt.model.Resource;
import com.cyvonia.xgantt.model.Task;
import com.cyvonia.xgantt.model.common.Title;
import com.cyvonia.xlib.channel.ClientChannel;
import com.cyvonia.xlib.channel.ClientChannels;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/**
 * A project chart shown through Gantt, with the host framework's stand-in channel playing the
 * browser client.
 */
public class ProjectChartExample {

	public static void main(String[] args) throws Exception {
		GanttModel model = new GanttModel();
		Title title = new Title();
		title.setContent("Website relaunch");
		model.setTitle(title);

		Task project = task("1", "Relaunch", "2025-03-03", "2025-03-28");
		Task design = task("2", "Design", "2025-03-03", "2025-03-12");
		design.setParent(project);
		Task build = task("3", "Build", "2025-03-13", "2025-03-28");
		build.setParent(project);
		// Only project and build are passed to addTask; design enters the model as build's
		// predecessor, which also gives a connector from design to build.
		build.getPreTasks().add(design);
		model.addTask(project);
		model.addTask(build);

		Resource ann = new Resource();
		ann.setId("r1");
		ann.setName("Ann");
		Resource bob = new Resource();
		bob.setId("r2");
		bob.setName("Bob");
		model.addTaskMapResource(design, ann);
		model.addTaskMapResource(build, bob);

		// The plain Object serves only as a key: the same instance is later handed to
		// ClientChannels.find to reach this Gantt's channel.
		Object parent = new Object();
		Gantt gantt = new Gantt(parent);
		gantt.setGanttConfig(new ProjectGanttConfig());
		gantt.addEventListener(new GanttEventListener() {
			@Override
			public void process(GanttEvent e) {
				System.out.println("event: task " + e.getTaskId() + ", resource " + e.getResourceId()
						+ ", period " + e.getPeriodId());
			}
		});
		gantt.setModel(model);

		// What the browser client does.
		ClientChannel client = ClientChannels.find(parent);
		// The ganttData argument holds the URL from which the client loads the chart XML.
		String url = (String) client.getArgs().get("ganttData");
		System.out.println("chart XML from " + url + ":");
		try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
			// The \A delimiter matches only at the start of input, so next() returns the whole
			// stream as one string; the try block closes the stream afterwards.
			System.out.println(in.useDelimiter("\\A").next());
		}
		client.accept();

		// Each message is one comma-separated string under the key primary; the edit message
		// carries task id 3, a new start and end in yyyy/MM/dd form and a last value of 40.
		client.request(message("task,2"));
		client.request(message("taskEditingEnd,3,2025/03/17,2025/04/02,40"));
		// Reads the fields directly off the build object, so the output shows what the edit
		// message did to the model itself.
		System.out.println("task 3 now: " + day(build.getActualStart()) + " to " + day(build.getActualEnd())
				+ ", progress " + build.getProgress());

		Task launch = task("4", "Launch", "2025-04-03", "2025-04-03");
		launch.setParent(project);
		model.addTask(launch);
		client.request(message("task,4"));
		// The calls are kept in order, so the last entry is the most recent call the Gantt made on
		// the channel.
		List<ClientChannel.Call> calls = client.getCalls();
		ClientChannel.Call last = calls.get(calls.size() - 1);
		System.out.println("pushed with " + last.method + ":");
		System.out.println(last.args[0]);
		client.close();
	}

	private static Task task(String id, String name, String start, String end) throws Exception {
		Task task = new Task();
		task.setId(id);
		task.setName(name);
		// A new SimpleDateFormat is made on each call because the class keeps mutable parsing
		// state; parsing uses the default time zone, so each date is local midnight.
		task.setActualStart(new SimpleDateFormat("yyyy-MM-dd").parse(start));
		task.setActualEnd(new SimpleDateFormat("yyyy-MM-dd").parse(end));
		return task;
	}

	private static String day(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd").format(date);
	}

	private static Map<String, Object> message(String text) {
		System.out.println("client sends " + text);
		// Wraps the text in the one-entry map shape that request takes, under the key primary.
		return Collections.<String, Object>singletonMap("primary", text);
	}
}
