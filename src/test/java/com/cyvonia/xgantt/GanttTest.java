/*
 * Tests the chart XML that is built from a GanttModel for project and resource configs, and the
 * exchange between a Gantt and its client channel. The channel tests build a Gantt on a parent
 * object, set a model, look the channel up by that parent and accept it as the client would. They
 * then send comma-separated messages and watch the listeners, the editing processor, the model and
 * the list of pushes. The remaining tests cover how the chart data is disposed, the session
 * resource manager and the debug output.
 */
package com.cyvonia.xgantt;

import static com.cyvonia.xgantt.Charts.chart;
import static com.cyvonia.xgantt.Charts.day;
import static com.cyvonia.xgantt.Charts.pushes;
import static com.cyvonia.xgantt.Charts.read;
import static com.cyvonia.xgantt.Charts.resource;
import static com.cyvonia.xgantt.Charts.send;
import static com.cyvonia.xgantt.Charts.show;
import static com.cyvonia.xgantt.Charts.task;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cyvonia.xgantt.builder.GanttBuilder;
import com.cyvonia.xgantt.model.GanttModel;
import com.cyvonia.xgantt.model.Period;
import com.cyvonia.xgantt.model.ProjectGanttConfig;
import com.cyvonia.xgantt.model.Resource;
import com.cyvonia.xgantt.model.ResourceGanttConfig;
import com.cyvonia.xgantt.model.Task;
import com.cyvonia.xlib.channel.ClientChannel;
import com.cyvonia.xlib.channel.ClientChannels;
import com.cyvonia.xlib.resource.IResource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class GanttTest {

	@Test
	public void projectChart() throws Exception {
		GanttModel model = new GanttModel();
		Task project = task("1", "Project");
		Task design = task("2", "Design");
		design.setParent(project);
		design.setProgress(50);
		design.setActualStart(day("2025-03-03"));
		design.setActualEnd(day("2025-03-07"));
		design.setBaselineStart(day("2025-03-01"));
		design.setBaselineEnd(day("2025-03-06"));
		Task build = task("3", "Build");
		// Design is a pre task of Build, so the chart must hold a StartStart connector from 2 to
		// 3.
		build.getPreTasks().add(design);
		model.addTask(project);
		model.addTask(build);
		// Two resources mapped to one task appear in the resources attribute as "Ann,Bob", in the
		// order they were mapped.
		model.addTaskMapResource(design, resource("r1", "Ann"));
		model.addTaskMapResource(design, resource("r2", "Bob"));

		String xml = chart(new ProjectGanttConfig(), model);

		// Project has no resources mapped, yet its resources attribute is still written, with
		// empty text.
		assertTrue(xml.contains("<task id=\"1\" name=\"Project\"><attributes><attribute name=\"resources\"></attribute>"));
		assertTrue(xml.contains("<task id=\"2\" name=\"Design\" progress=\"50.0\" parent=\"1\" actual_start=\"2025-03-03\""
				+ " actual_end=\"2025-03-07\" baseline_start=\"2025-03-01\" baseline_end=\"2025-03-06\">"
				+ "<attributes><attribute name=\"resources\">Ann,Bob</attribute>"));
		assertTrue(xml.contains("<connectors><connector type=\"StartStart\" from=\"2\" to=\"3\" /></connectors>"));
		assertTrue(xml.contains("<format>{%ID}</format><header><text>任务ID</text></header>"));
	}

	@Test
	public void resourceChart() throws Exception {
		GanttModel model = new GanttModel();
		Resource team = resource("r1", "Team");
		Resource ann = resource("r2", "Ann");
		ann.setParent(team);
		model.addResource(team);
		// Both tasks map to Ann, so her tasks attribute reads "Design,Build" while Team's stays
		// empty.
		model.addTaskMapResource(task("1", "Design"), ann);
		model.addTaskMapResource(task("2", "Build"), ann);
		Period period = new Period();
		period.setId("p1");
		period.setResource(ann);
		period.setStart(day("2025-03-03"));
		period.setEnd(day("2025-03-07"));
		model.addPeriod(period);

		String xml = chart(new ResourceGanttConfig(), model);

		assertTrue(xml.contains("<resource id=\"r1\" name=\"Team\"><attributes><attribute name=\"tasks\"></attribute>"));
		assertTrue(xml.contains("<resource id=\"r2\" name=\"Ann\" parent=\"r1\"><attributes><attribute name=\"tasks\">Design,Build</attribute>"));
		assertTrue(xml.contains("<period id=\"p1\" resource_id=\"r2\" start=\"2025-03-03\" end=\"2025-03-07\" />"));
		assertTrue(xml.contains("<format>{%tasks}</format><header><text>参与的任务项</text></header>"));
		// A resource config must not also write the project chart element.
		assertFalse(xml.contains("project_chart"));
	}

	@Test
	public void aGanttWithoutAConfigShowsAProjectChart() throws Exception {
		GanttModel model = new GanttModel();
		model.addTask(task("1", "Design"));

		// With a null config the output still holds a project_chart.
		assertTrue(chart(null, model).contains("<project_chart><tasks><task id=\"1\" name=\"Design\">"));
	}

	@Test
	public void clicksReachEveryListenerUntilItIsRemoved() {
		GanttModel model = new GanttModel();
		Object parent = new Object();
		Gantt gantt = new Gantt(parent);
		final List<String> heard = new ArrayList<String>();
		GanttEventListener first = new GanttEventListener() {
			@Override
			public void process(GanttEvent e) {
				heard.add("first " + e.getTaskId() + " " + e.getResourceId() + " " + e.getPeriodId());
			}
		};
		gantt.addEventListener(first);
		gantt.addEventListener(new GanttEventListener() {
			@Override
			public void process(GanttEvent e) {
				heard.add("second " + e.getTaskId() + " " + e.getResourceId() + " " + e.getPeriodId());
			}
		});
		gantt.setModel(model);
		// ClientChannels keys channels by the identity of the parent, so this finds the channel
		// that the Gantt made for this object; accept throws IllegalStateException unless the
		// channel was asked to open.
		ClientChannel client = ClientChannels.find(parent);
		client.accept();

		send(client, "task,7");
		send(client, "resource,r1");
		// After this removal only the second listener hears; the period message adds just "second
		// null null p2", and in each event only the id named by the message kind is set, the
		// others being null.
		gantt.removeEventListener(first);
		send(client, "period,p2");

		assertEquals("[first 7 null null, second 7 null null, first null r1 null, second null r1 null, second null null p2]",
				heard.toString());
	}

	@Test
	public void aMessageWithFewerThanTwoFieldsFails() {
		ClientChannel client = show(null, new GanttModel());
		client.accept();
		try {
			// The message has a single field, and its ArrayIndexOutOfBoundsException reaches the
			// caller because ClientChannel.request rethrows runtime exceptions unchanged.
			send(client, "task");
			fail();
		} catch (ArrayIndexOutOfBoundsException expected) {
		}
	}

	@Test
	public void editsChangeTheModelBeforeTheListenersRun() {
		GanttModel model = new GanttModel();
		final Task task = task("1", "Design");
		task.setBaselineStart(day("2025-03-01"));
		task.setBaselineEnd(day("2025-03-06"));
		model.addTask(task);
		Resource ann = resource("r1", "Ann");
		model.addResource(ann);
		Period period = new Period();
		period.setId("p1");
		period.setResource(ann);
		model.addPeriod(period);
		Object parent = new Object();
		Gantt gantt = new Gantt(parent);
		final List<Object> seen = new ArrayList<Object>();
		gantt.addEventListener(new GanttEventListener() {
			@Override
			public void process(GanttEvent e) {
				seen.add(task.getActualStart());
			}
		});
		gantt.setModel(model);
		ClientChannel client = ClientChannels.find(parent);
		client.accept();

		// The fields are task id, actual start, actual end and progress, with dates in
		// year/month/day form; the listener records the actual start, so seeing 2025-03-10 shows
		// the model was changed before the listener ran.
		send(client, "taskEditingEnd,1,2025/03/10,2025/03/14,40");
		// The period edit carries id, start and end; the baseline asserts below show that an edit
		// touches only actual dates and progress.
		send(client, "periodEditingEnd,p1,2025/04/01,2025/04/02");

		assertEquals(day("2025-03-10"), seen.get(0));
		assertEquals(day("2025-03-14"), task.getActualEnd());
		assertEquals(40, task.getProgress(), 0);
		assertEquals(day("2025-03-01"), task.getBaselineStart());
		assertEquals(day("2025-03-06"), task.getBaselineEnd());
		assertEquals(day("2025-04-01"), period.getStart());
		assertEquals(day("2025-04-02"), period.getEnd());
	}

	@Test
	public void aProcessorSetOnTheGanttTakesTheEdits() {
		GanttModel model = new GanttModel();
		Task task = task("1", "Design");
		model.addTask(task);
		Object parent = new Object();
		Gantt gantt = new Gantt(parent);
		final List<String> handled = new ArrayList<String>();
		// When a processor is set, the whole message text goes to handle and the task keeps a null
		// actual start.
		gantt.setProcessor(new GanttEditingProcessor() {
			@Override
			public void handle(String handleData) {
				handled.add(handleData);
			}
		});
		gantt.setModel(model);
		ClientChannel client = ClientChannels.find(parent);
		client.accept();

		send(client, "taskEditingEnd,1,2025/03/10,2025/03/14,40");

		assertEquals("[taskEditingEnd,1,2025/03/10,2025/03/14,40]", handled.toString());
		assertNull(task.getActualStart());
	}

	@Test
	public void anEditWithADateThatCannotBeParsedLeavesTheTask() {
		GanttModel model = new GanttModel();
		Task task = task("1", "Design");
		task.setActualStart(day("2025-03-03"));
		model.addTask(task);
		ClientChannel client = show(null, model);
		client.accept();
		try {
			// An unparsable start date throws IllegalArgumentException, and the task keeps its
			// earlier actual start.
			send(client, "taskEditingEnd,1,someday,2025/03/14,40");
			fail();
		} catch (IllegalArgumentException expected) {
		}
		assertEquals(day("2025-03-03"), task.getActualStart());
	}

	@Test
	public void changesArePushedOnceOnTheNextRoundTrip() {
		GanttModel model = new GanttModel();
		model.addTask(task("1", "Design"));
		Object parent = new Object();
		Gantt gantt = new Gantt(parent);
		gantt.setModel(model);
		ClientChannel client = ClientChannels.find(parent);
		client.accept();
		send(client, "task,1");
		// Counting here leaves out the pushes made on open and on the first round trip, so only
		// pushes caused by later changes are counted.
		int before = pushes(client).size();

		// Adding a task leads to one push on the next send; the following send pushes nothing, and
		// the config change leads to one more push, for before + 2 in all.
		model.addTask(task("2", "Build"));
		send(client, "task,1");
		send(client, "task,1");
		gantt.setGanttConfig(new ResourceGanttConfig());
		send(client, "task,1");

		List<String> pushed = pushes(client);
		assertEquals(before + 2, pushed.size());
		assertTrue(pushed.get(before).contains("<task id=\"2\" name=\"Build\">"));
		assertTrue(pushed.get(before + 1).contains("<resource_chart>"));
	}

	@Test
	public void aModelSetAgainAfterTheOpenIsPushedOnTheNextRoundTrip() {
		GanttModel first = new GanttModel();
		first.addTask(task("F", "First"));
		GanttModel second = new GanttModel();
		second.addTask(task("B1", "Second"));
		Object parent = new Object();
		Gantt gantt = new Gantt(parent);
		gantt.setModel(first);
		ClientChannel client = ClientChannels.find(parent);
		client.accept();
		send(client, "task,F");
		// The model is swapped to second and then back to first; the last swap must still be
		// pushed on the next round trip, with task F.
		gantt.setModel(second);
		send(client, "task,B1");
		int before = pushes(client).size();

		gantt.setModel(first);
		send(client, "task,F");

		List<String> pushed = pushes(client);
		assertEquals(before + 1, pushed.size());
		assertTrue(pushed.get(before).contains("<task id=\"F\" name=\"First\">"));
	}

	@Test
	public void aModelReplacedBeforeTheOpenIsPushedOnOpen() {
		Object parent = new Object();
		Gantt gantt = new Gantt(parent);
		gantt.setModel(new GanttModel());
		GanttModel replaced = new GanttModel();
		replaced.addTask(task("9", "Replaced"));
		gantt.setModel(replaced);
		ClientChannel client = ClientChannels.find(parent);
		// Nothing is pushed before the client accepts, even though the model was set twice.
		assertTrue(pushes(client).isEmpty());

		client.accept();

		// On accept the latest model is pushed once, so the replaced empty model is never sent.
		assertEquals(1, pushes(client).size());
		assertTrue(pushes(client).get(0).contains("<task id=\"9\" name=\"Replaced\">"));
	}

	@Test
	public void closingTheChannelDisposesTheChartData() throws Exception {
		ClientChannel client = show(null, new GanttModel());
		// The ganttData argument is the file: URI of the chart data resource, which lets the test
		// check that the file exists.
		File data = new File(new URI((String) client.getArgs().get("ganttData")));
		client.accept();
		assertTrue(data.exists());

		// Closing runs channelClosed on each listener; the data file must be deleted as a result.
		client.close();

		assertFalse(data.exists());
	}

	@Test
	public void sessionResourceManager() throws Exception {
		// The created resource is written to a file named by its id, so its URL ends with
		// "session-test".
		IResource resource = XGantt.getSessionResourceManager(new Object()).createResource(1, "n", "session-test",
				"<anygantt />".getBytes(XGantt.DATA_CHARTSET));
		assertTrue(resource.getURL().endsWith("session-test"));
		resource.dispose();
		try {
			// A null owner must throw NullPointerException carrying this exact message.
			XGantt.getSessionResourceManager(null);
			fail();
		} catch (NullPointerException expected) {
			assertEquals("会话级资源管理器的所有者不能为空", expected.getMessage());
		}
	}

	@Test
	public void debugOutputIsPrettyAndLogged() throws Exception {
		GanttModel model = new GanttModel();
		model.addTask(task("1", "Design"));
		// System.err and the static DEBUG flag are both replaced, and the finally block restores
		// them so later tests see normal output.
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setErr(new PrintStream(log, true, "UTF-8"));
		GanttBuilder.DEBUG = true;
		String xml;
		try {
			xml = read(show(null, model));
		} finally {
			GanttBuilder.DEBUG = false;
			System.setErr(err);
		}
		// With DEBUG on, the XML is indented, so each setting element starts on its own line.
		assertTrue(xml.contains("\n  <settings>"));
		// The message monitor prints each message to standard error, so the trimmed XML must
		// appear in the captured log.
		assertTrue(log.toString("UTF-8").contains(xml.trim()));
	}
}
