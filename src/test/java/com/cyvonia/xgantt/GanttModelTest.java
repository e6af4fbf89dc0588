/*
 * Exercises GanttModel's bookkeeping directly, without rendering any XML. It checks task order
 * when predecessors come along, replacement by id, connectors and their removal, the resource
 * hierarchy, periods, and the links between tasks and resources. The assertions fix how an edit by
 * id rewires every reference to the replaced object, and how a removal carries over to connectors,
 * periods and links.
 */
package com.cyvonia.xgantt;

import static com.cyvonia.xgantt.Charts.resource;
import static com.cyvonia.xgantt.Charts.task;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cyvonia.xgantt.model.Connector;
import com.cyvonia.xgantt.model.GanttModel;
import com.cyvonia.xgantt.model.Period;
import com.cyvonia.xgantt.model.Resource;
import com.cyvonia.xgantt.model.Task;

import java.util.Collections;

import org.junit.Test;

public class GanttModelTest {

	private static Period period(String id, Resource resource) {
		Period period = new Period();
		period.setId(id);
		period.setResource(resource);
		return period;
	}

	private static Connector connector(Task from, Task to) {
		Connector connector = new Connector();
		connector.setFromTask(from);
		connector.setToTask(to);
		return connector;
	}

	@Test
	public void taskModel() {
		GanttModel model = new GanttModel();
		Task a = task("1", "A");
		Task b = task("2", "B");
		b.getPreTasks().add(a);
		Task c = task("3", "C");
		c.setParent(b);
		Task d = task("4", "D");
		d.setParent(c);
		// Adding b brings in its predecessor a right after it along with a connector from a, so
		// the order becomes b, a, c, d.
		model.addTask(b);
		model.addTask(c);
		model.addTask(d);
		Resource r = resource("r1", "r1");
		model.addTaskMapResource(b, r);
		assertEquals(asList(b, a, c, d), asList(model.getTasks()));
		assertSame(a, model.getConnectors()[0].getFromTask());

		Task b2 = task("2b", "B2");
		// Replacing by id keeps b's slot and points c's parent, the connector's to-task and the
		// resource link at b2; b2's own id 2b is what later calls use.
		model.editTaskById("2", b2);
		assertEquals(asList(b2, a, c, d), asList(model.getTasks()));
		assertSame(b2, c.getParent());
		assertSame(b2, model.getConnectors()[0].getToTask());
		assertEquals(asList(r), model.getResourcesByTask(b2));
		assertEquals(asList(b2), model.getTasksByResource(r));

		model.addConnector(connector(a, c));
		assertEquals(2, model.getConnectors().length);
		model.removeConnector(model.getConnectors()[1]);
		// Dirty is cleared first so the assertion sees only this removal; the second identical
		// call matches nothing and leaves it false.
		model.setDirty(false);
		model.removeConnectorByTaskId("1", "2b", Connector.TYPE_StartStart);
		assertEquals(0, model.getConnectors().length);
		assertTrue(model.isDirty());
		model.setDirty(false);
		model.removeConnectorByTaskId("1", "2b", Connector.TYPE_StartStart);
		assertFalse(model.isDirty());

		model.addConnector(connector(a, d));
		// Removing b2 also removes c and d beneath it, along with the a-to-d connector and b2's
		// resource link, leaving only a.
		model.removeTaskById("2b");
		assertEquals(asList(a), asList(model.getTasks()));
		assertEquals(0, model.getConnectors().length);
		assertEquals(Collections.emptyList(), model.getTasksByResource(r));
	}

	@Test
	public void addTaskReplacesATaskWithTheSameIdAtTheEnd() {
		GanttModel model = new GanttModel();
		Task first = task("1", "First");
		Task other = task("2", "Other");
		model.addTask(first);
		model.addTask(other);
		Task again = task("1", "Again");

		// The earlier task with id 1 leaves its place and the new one goes to the end, giving
		// other, again.
		model.addTask(again);

		assertEquals(asList(other, again), asList(model.getTasks()));
	}

	@Test
	public void connectorsAndPeriodsNeedTheirEndsInTheModel() {
		GanttModel model = new GanttModel();
		Task inside = task("1", "Inside");
		model.addTask(inside);
		// Each connector has one end that is not in the model and the period's resource was never
		// added, so all three are dropped.
		model.addConnector(connector(inside, task("2", "Outside")));
		model.addConnector(connector(task("3", "Outside"), inside));
		model.addPeriod(period("p1", resource("r1", "r1")));

		assertEquals(0, model.getConnectors().length);
		assertEquals(0, model.getPeriods().length);
	}

	@Test
	public void resourceModel() {
		GanttModel model = new GanttModel();
		Resource team = resource("r1", "r1");
		Resource ann = resource("r2", "r2");
		ann.setParent(team);
		model.addResource(team);
		model.addResource(ann);
		Task task = task("1", "T");
		// The task is never added with addTask, yet the link is recorded and can be queried from
		// both sides.
		model.addTaskMapResource(task, ann);
		Period period = period("p1", ann);
		model.addPeriod(period);
		assertSame(ann, model.getResourceById("r2"));
		assertEquals(asList(ann), model.getResourceChild(team));
		assertEquals(asList(period), model.getPeriodsByResource(ann));
		assertSame(period, model.getPeriodById("p1"));
		assertEquals(asList(ann), model.getResourcesByTask(task));
		assertEquals(asList(task), model.getTasksByResource(ann));

		Resource ann2 = resource("r3", "r3");
		ann2.setParent(team);
		// After ann and then team are replaced, the period, the task link and ann2's parent all
		// point at the replacements, kept in the order team2, ann2.
		model.editResourceById("r2", ann2);
		Resource team2 = resource("r4", "r4");
		model.editResourceById("r1", team2);
		assertEquals(asList(team2, ann2), asList(model.getResources()));
		assertSame(team2, ann2.getParent());
		assertSame(ann2, period.getResource());
		assertEquals(asList(ann2), model.getResourcesByTask(task));
		assertEquals(asList(task), model.getTasksByResource(ann2));

		model.removeTaskMapResource(task, ann2);
		assertEquals(Collections.emptyList(), model.getResourcesByTask(task));
		model.removePeriod(period);
		assertEquals(0, model.getPeriods().length);
		// Adding the period again works because its resource is now ann2, which is in the model;
		// removing ann2 then takes the period with it.
		model.addPeriod(period);
		model.removeResourceById("r3");
		assertEquals(asList(team2), asList(model.getResources()));
		assertEquals(0, model.getPeriods().length);
		assertNull(model.getResourceById("r3"));
	}

	@Test
	public void addResourceWithTheSameIdDropsTheOldPeriodsAndLinks() {
		GanttModel model = new GanttModel();
		Resource old = resource("r1", "r1");
		Task task = task("1", "T");
		model.addTaskMapResource(task, old);
		model.addPeriod(period("p1", old));

		// A new resource with the id r1 takes old's place and drops old's periods and task links.
		model.addResource(resource("r1", "r1"));

		assertEquals(0, model.getPeriods().length);
		assertEquals(Collections.emptyList(), model.getResourcesByTask(task));
	}
}
