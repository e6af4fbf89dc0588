package com.cyvonia.xgantt;

import static com.cyvonia.xgantt.Charts.chart;
import static com.cyvonia.xgantt.Charts.day;
import static com.cyvonia.xgantt.Charts.resource;
import static com.cyvonia.xgantt.Charts.task;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyvonia.xgantt.model.Connector;
import com.cyvonia.xgantt.model.GanttModel;
import com.cyvonia.xgantt.model.Period;
import com.cyvonia.xgantt.model.ProjectGanttConfig;
import com.cyvonia.xgantt.model.Resource;
import com.cyvonia.xgantt.model.ResourceGanttConfig;
import com.cyvonia.xgantt.model.Task;
import com.cyvonia.xgantt.model.common.ColorRGB;
import com.cyvonia.xgantt.model.common.Column;
import com.cyvonia.xgantt.model.common.DataGrid;
import com.cyvonia.xgantt.model.common.DataGridHeader;
import com.cyvonia.xgantt.model.common.Fill;
import com.cyvonia.xgantt.model.common.GanttColor;
import com.cyvonia.xgantt.model.common.GanttFont;
import com.cyvonia.xgantt.model.common.Grid;
import com.cyvonia.xgantt.model.common.KeyTimeLine;
import com.cyvonia.xgantt.model.common.Label;
import com.cyvonia.xgantt.model.common.Line;
import com.cyvonia.xgantt.model.common.Navigation;
import com.cyvonia.xgantt.model.common.NonWorkTimePlot;
import com.cyvonia.xgantt.model.common.Plot;
import com.cyvonia.xgantt.model.common.RowCell;
import com.cyvonia.xgantt.model.common.Scale;
import com.cyvonia.xgantt.model.common.SpecialDate;
import com.cyvonia.xgantt.model.common.TimeLine;
import com.cyvonia.xgantt.model.common.Title;
import com.cyvonia.xgantt.model.common.Tooltip;
import com.cyvonia.xgantt.model.common.WeekDay;
import com.cyvonia.xgantt.style.BarStyle;
import com.cyvonia.xgantt.style.BaseStyle;
import com.cyvonia.xgantt.style.ConnectorStyle;
import com.cyvonia.xgantt.style.PeriodStyle;
import com.cyvonia.xgantt.style.ResourceStyle;
import com.cyvonia.xgantt.style.TaskStyle;
import com.cyvonia.xgantt.style.TooltipStyle;

import java.sql.Time;

import org.junit.Test;

public class ChartXmlTest {

	/**
	 * Sets only the style on the title's existing font, so face, colour and size keep their
	 * defaults, which the font assertions expect as 宋体, Rgb(0,0,0) and 18.
	 */
	private static Title title(String content, String fontStyle) {
		Title title = new Title();
		title.setContent(content);
		title.getFont().setStyle(fontStyle);
		return title;
	}

	private static Fill fill(int red, int green, int blue) {
		Fill fill = new Fill();
		fill.setColor(new ColorRGB(red, green, blue));
		return fill;
	}

	/** A model that uses every part of the chart's look, with a task, a connector, a resource and a period. */
	private static GanttModel lookModel() {
		// Sets every part of the look to a known value, so one rendering can be checked section by
		// section.
		GanttModel model = new GanttModel();
		model.getBackground().setColor(new ColorRGB(250, 250, 250));
		Navigation navigation = new Navigation();
		navigation.setEnabled(true);
		navigation.setPosition(Navigation.Position_Top);
		model.setNavigation(navigation);
		model.setTitle(title("Plan", GanttFont.FONT_STYLE_BoldItalic));
		model.setSubtitle(title("Spring", GanttFont.FONT_STYLE_ItalicUnderLine));
		model.setFooter(title("Draft", GanttFont.FONT_STYLE_None));
		// This flag is what the assertion expects as allow_edit="true" in the editing element.
		model.setAllowEdit(true);

		DataGrid datagrid = new DataGrid();
		DataGridHeader header = new DataGridHeader();
		// These header parts stay at their defaults; a default line is expected as enabled,
		// thickness 1.0, Solid and opacity 1.0, with no colour attribute at all.
		header.setCell(new RowCell());
		header.setBottomLine(new Line());
		header.setVerticalSeparator(new Line());
		datagrid.setHeader(header);
		datagrid.setColumnSeparator(new Line());
		Line rows = new Line();
		rows.setColor(new ColorRGB(9, 9, 9));
		// Transparency 128 is expected as opacity="0.5" on the row separator; because its colour
		// is set, that colour is written too, unlike on default lines.
		rows.setTransparent(128);
		datagrid.setRowSeparator(rows);
		RowCell cell = new RowCell();
		Fill off = fill(7, 7, 7);
		// A disabled fill is still written, with enabled="false" and its colour Rgb(7,7,7).
		off.setEnabled(false);
		cell.setFill(off);
		datagrid.setCell(cell);
		GanttColor separator = new GanttColor();
		separator.setColor(new ColorRGB(1, 2, 3));
		// Only the colour is set here; the width 2.0 and opacity 0.5 in the expected timeline
		// separator come from defaults.
		datagrid.setTimelineSeparatorColor(separator);
		model.setDatagrid(datagrid);

		BarStyle base = new BarStyle();
		base.setName("base");
		BarStyle bar = new BarStyle();
		bar.setName("bar");
		// A parent style is written by name as parent="base"; base is added first and the
		// assertion expects it first in bar_styles.
		bar.setParent(base);
		bar.setFill(fill(0, 128, 0));
		Tooltip baseTip = new Tooltip();
		baseTip.setName("baseTip");
		Tooltip tip = new Tooltip();
		tip.setName("tip");
		// baseTip is never added to the model, yet the task style's tooltip still names it as its
		// parent.
		tip.setParent(baseTip);
		TaskStyle taskStyle = new TaskStyle();
		taskStyle.setName("task");
		taskStyle.setTip(tip);
		taskStyle.setActualline(bar);
		TooltipStyle tooltipStyle = new TooltipStyle();
		tooltipStyle.setName("tipStyle");
		PeriodStyle periodStyle = new PeriodStyle();
		periodStyle.setName("period");
		// The assertion expects the period style to embed the full bar_style element for bar,
		// parent included, not just its name.
		periodStyle.setBarStyle(bar);
		ResourceStyle resourceStyle = new ResourceStyle();
		resourceStyle.setName("resource");
		ConnectorStyle connectorStyle = new ConnectorStyle();
		connectorStyle.setName("connector");
		connectorStyle.setLine(new Line());
		// All seven styles are registered through addStyle; the assertions then find each under
		// its own group, such as resource_styles for the resource style.
		for (BaseStyle style : new BaseStyle[] { base, bar, taskStyle, tooltipStyle, periodStyle, resourceStyle, connectorStyle }) {
			model.addStyle(style);
		}

		Task design = task("1", "Design");
		design.setStyle(taskStyle);
		Task build = task("2", "Build");
		build.getPreTasks().add(design);
		// Only build is added; design enters as its predecessor, which also creates the connector
		// read on the next line.
		model.addTask(build);
		// Index 0 is that connector from task 1 to task 2; the assertion expects it written with
		// the type and style set here.
		Connector connector = model.getConnectors()[0];
		connector.setType(Connector.TYPE_FinishStart);
		connector.setStyle(connectorStyle);
		Resource ann = resource("r1", "Ann");
		ann.setStyle(resourceStyle);
		// The resource is added before the period, since addPeriod accepts a period only when its
		// resource is already in the model.
		model.addResource(ann);
		Period period = new Period();
		period.setId("p1");
		period.setResource(ann);
		period.setStyle(periodStyle);
		model.addPeriod(period);
		return model;
	}

	@Test
	public void chartLook() throws Exception {
		GanttModel model = lookModel();
		// The project config's XML carries the settings, title, data grid, styles, task and
		// connector assertions that follow.
		String xml = chart(new ProjectGanttConfig(), model);

		assertTrue(xml.contains("<settings><background><fill enabled=\"true\" type=\"Solid\" opacity=\"1.0\" color=\"Rgb(250,250,250)\" />"));
		assertTrue(xml.contains("<navigation size=\"20.0\" enabled=\"true\" position=\"Top\"><background>"));
		assertTrue(xml.contains("<editing allow_edit=\"true\" />"));
		assertTrue(xml.contains("<title angle=\"0\" align=\"Center\" position=\"Top\"><text>Plan</text>"));
		assertTrue(xml.contains("<subtitle angle=\"0\" align=\"Center\" position=\"Top\"><text>Spring</text>"));
		assertTrue(xml.contains("<footer angle=\"0\" align=\"Center\" position=\"Top\"><text>Draft</text>"));
		assertTrue(xml.contains("<header><cell><font face=\"宋体\" size=\"18\""));
		assertTrue(xml.contains("<bottom_line enabled=\"true\" thickness=\"1.0\" type=\"Solid\" opacity=\"1.0\" />"
				+ "<vertical_separator enabled=\"true\" thickness=\"1.0\" type=\"Solid\" opacity=\"1.0\" /></header>"));
		assertTrue(xml.contains("<column_separator enabled=\"true\" thickness=\"1.0\" type=\"Solid\" opacity=\"1.0\" />"));
		assertTrue(xml.contains("<row_separator enabled=\"true\" thickness=\"1.0\" type=\"Solid\" color=\"Rgb(9,9,9)\" opacity=\"0.5\" />"));
		assertTrue(xml.contains("<cell><fill enabled=\"false\" type=\"Solid\" opacity=\"1.0\" color=\"Rgb(7,7,7)\" />"));
		assertTrue(xml.contains("<timeline_separator width=\"2.0\"><fill type=\"Solid\" color=\"Rgb(1,2,3)\" opacity=\"0.5\" />"));

		assertTrue(xml.contains("<bar_styles><bar_style name=\"base\">"));
		assertTrue(xml.contains("<bar_style name=\"bar\" parent=\"base\"><start /><end /><middle shape=\"Full\">"
				+ "<fill enabled=\"true\" type=\"Solid\" opacity=\"1.0\" color=\"Rgb(0,128,0)\" /></middle><labels /></bar_style>"));
		assertTrue(xml.contains("<task_styles><task_style name=\"task\"><tooltip name=\"tip\" parent=\"baseTip\"><text></text>"
				+ "</tooltip><actual bar_style=\"bar\" /></task_style></task_styles>"));
		assertTrue(xml.contains("<tooltip_styles><tooltip_style name=\"tipStyle\"><font"));
		assertTrue(xml.contains("<period_styles><period_style name=\"period\"><bar_style name=\"bar\" parent=\"base\">"));
		assertTrue(xml.contains("<resource_styles><resource_style name=\"resource\" /></resource_styles>"));
		assertTrue(xml.contains("<connector_styles><connector_style name=\"connector\"><line enabled=\"true\""));
		assertTrue(xml.contains("<task id=\"1\" name=\"Design\" style=\"task\">"));
		assertTrue(xml.contains("<connector type=\"FinishStart\" from=\"1\" to=\"2\" style=\"connector\" />"));

		// The same model rendered under the resource config carries the resource and its period,
		// and the period refers to its resource through resource_id="r1".
		String resources = chart(new ResourceGanttConfig(), model);
		assertTrue(resources.contains("<resource id=\"r1\" name=\"Ann\" style=\"resource\">"));
		assertTrue(resources.contains("<period id=\"p1\" style=\"period\" resource_id=\"r1\" />"));
	}

	@Test
	public void fontStylesSetTheirFlags() throws Exception {
		// A null config keeps the Gantt's default config; the font elements checked here depend
		// only on the model's titles.
		String xml = chart(null, lookModel());

		// BoldItalic sets bold and italic but not underline, ItalicUnderLine sets italic and
		// underline but not bold, and None leaves all three false.
		assertTrue(xml.contains("<title angle=\"0\" align=\"Center\" position=\"Top\"><text>Plan</text><font_style><font face=\"宋体\""
				+ " color=\"Rgb(0,0,0)\" size=\"18\" bold=\"true\" italic=\"true\" underline=\"false\" />"));
		assertTrue(xml.contains("<text>Spring</text><font_style><font face=\"宋体\" color=\"Rgb(0,0,0)\" size=\"18\" bold=\"false\""
				+ " italic=\"true\" underline=\"true\" />"));
		assertTrue(xml.contains("<text>Draft</text><font_style><font face=\"宋体\" color=\"Rgb(0,0,0)\" size=\"18\" bold=\"false\""
				+ " italic=\"false\" underline=\"false\" />"));
	}

	/**
	 * Each day gets a different start hour so every week day element in the expected calendar can
	 * be told apart; the end time stays at its default, written as 17:00:00.
	 */
	private static WeekDay weekDay(boolean working, int hour) {
		WeekDay day = new WeekDay();
		day.setWorking(working);
		// Uses the deprecated hour, minute, second constructor; hour 1 is expected as
		// from="01:00:00".
		day.setTimeFrom(new Time(hour, 0, 0));
		return day;
	}

	private static KeyTimeLine keyTimeLine(String date, String format) {
		KeyTimeLine line = new KeyTimeLine();
		line.setEnabled(true);
		line.setMode(KeyTimeLine.MODE_Custom);
		line.setDate(day(date));
		line.setFormatDate(format);
		return line;
	}

	@Test
	public void timeline() throws Exception {
		TimeLine timeline = new TimeLine();
		Scale scale = timeline.getScale();
		scale.setStart(day("2025-03-01"));
		scale.setEnd(day("2025-06-30"));
		scale.setShowStart(day("2025-03-03"));
		scale.setShowEnd(day("2025-04-30"));
		// Three floors are expected as lines="3" and height 40 as height="40.0"; the four dates
		// are written in yyyy-MM-dd form.
		scale.setFloorTimeLine(3);
		scale.setHeight(40);
		scale.setBottomLine(new Line());
		// With this flag on, the assertions expect Chinese week day short names and Chinese date
		// patterns in the locale and scale sections.
		scale.setChineseStyle(true);

		Plot plot = timeline.getPlot();
		plot.setRowHeight(24);
		plot.setBarHeight(-0.5);
		// Row height 24 is expected as line_height="24.0" and padding 0 as item_padding="0.0".
		plot.setBarPaddingToTop(0);
		Grid horizontal = new Grid();
		horizontal.setOddFill(fill(1, 1, 1));
		horizontal.setEvenFill(fill(2, 2, 2));
		horizontal.setLine(new Line());
		plot.setHorizontalGrid(horizontal);
		// An empty grid is still written, as a bare vertical element.
		plot.setVerticalGrid(new Grid());
		// A default non-work plot is expected as show="true"; the hours plot is switched off to
		// give show="false".
		plot.setNonWorkDay(new NonWorkTimePlot());
		NonWorkTimePlot hours = new NonWorkTimePlot();
		hours.setEnabled(false);
		plot.setNonWorkHour(hours);
		// The custom format shapes the written date, so yyyy/MM/dd gives date="2025/03/01", while
		// the end line's empty format gives 2025-06-30.
		plot.setProjectStartLine(keyTimeLine("2025-03-01", "yyyy/MM/dd"));
		plot.setProjectEndLine(keyTimeLine("2025-06-30", ""));
		// An untouched key time line is expected as show="false" mode="Auto".
		plot.setCurrentTimeLine(new KeyTimeLine());

		// The timeline's own calendar is filled in place through its getter rather than replaced.
		com.cyvonia.xgantt.model.common.Calendar calendar = timeline.getCalendar();
		calendar.setSunday(weekDay(false, 1));
		calendar.setMonday(weekDay(true, 2));
		calendar.setTuesday(weekDay(true, 3));
		calendar.setWednesday(weekDay(true, 4));
		calendar.setThursday(weekDay(true, 5));
		calendar.setFriday(weekDay(true, 6));
		calendar.setSaturday(weekDay(false, 7));
		// The holiday keeps the default of not working; the workday below has no end date, so its
		// exception element is expected without an end_date attribute.
		SpecialDate holiday = new SpecialDate();
		holiday.setStartDate(day("2025-05-01"));
		holiday.setEndDate(day("2025-05-02"));
		calendar.getSpecialDates().add(holiday);
		SpecialDate workday = new SpecialDate();
		workday.setStartDate(day("2025-05-10"));
		workday.setWorking(true);
		calendar.getSpecialDates().add(workday);
		GanttModel model = new GanttModel();
		model.setTimeline(timeline);

		String xml = chart(null, model);

		assertTrue(xml.contains("<locale><date_time_format><week_days><short_names>日,一,二,三,四,五,六</short_names>"));
		// The scale carries its start, end and visible range as attributes before its background
		// element.
		assertTrue(xml.contains("<scale height=\"40.0\" lines=\"3\" start=\"2025-03-01\" end=\"2025-06-30\" show_start=\"2025-03-03\""
				+ " show_end=\"2025-04-30\"><background>"));
		assertTrue(xml.contains("<patterns><years><pattern>%yyyy年</pattern></years>"));
		assertTrue(xml.contains("<weeks><pattern>%MM月 %dd日, %yyyy年</pattern></weeks></patterns>"));
		assertTrue(xml.contains("<bottom_line enabled=\"true\" thickness=\"1.0\" type=\"Solid\" opacity=\"1.0\" /></scale>"));
		assertTrue(xml.contains("<plot line_height=\"24.0\" item_padding=\"0.0\"><background>"));
		assertTrue(xml.contains("<grid><horizontal><odd><fill enabled=\"true\" type=\"Solid\" opacity=\"1.0\" color=\"Rgb(1,1,1)\" /></odd>"
				+ "<even><fill enabled=\"true\" type=\"Solid\" opacity=\"1.0\" color=\"Rgb(2,2,2)\" /></even>"
				+ "<line enabled=\"true\" thickness=\"1.0\" type=\"Solid\" opacity=\"1.0\" /></horizontal><vertical /></grid>"));
		assertTrue(xml.contains("<non_working_days show=\"true\" /><non_working_hours show=\"false\" />"));
		assertTrue(xml.contains("<project_start show=\"true\" mode=\"Custom\" date=\"2025/03/01\" />"
				+ "<project_end show=\"true\" mode=\"Custom\" date=\"2025-06-30\" />"
				+ "<current_time show=\"false\" mode=\"Auto\" /></plot>"));
		assertTrue(xml.contains("<calendar><week_days>"
				+ "<sunday is_working=\"false\"><work from=\"01:00:00\" to=\"17:00:00\" /></sunday>"
				+ "<monday is_working=\"true\"><work from=\"02:00:00\" to=\"17:00:00\" /></monday>"
				+ "<tuesday is_working=\"true\"><work from=\"03:00:00\" to=\"17:00:00\" /></tuesday>"
				+ "<wednesday is_working=\"true\"><work from=\"04:00:00\" to=\"17:00:00\" /></wednesday>"
				+ "<thursday is_working=\"true\"><work from=\"05:00:00\" to=\"17:00:00\" /></thursday>"
				+ "<friday is_working=\"true\"><work from=\"06:00:00\" to=\"17:00:00\" /></friday>"
				+ "<saturday is_working=\"false\"><work from=\"07:00:00\" to=\"17:00:00\" /></saturday></week_days>"
				+ "<exceptions><exception start_date=\"2025-05-01\" end_date=\"2025-05-02\" is_working=\"false\" />"
				+ "<exception start_date=\"2025-05-10\" is_working=\"true\" /></exceptions></calendar>"));
	}

	@Test
	public void aColumnReplacesOneWithTheSameHeadTextAtTheEnd() throws Exception {
		ProjectGanttConfig config = new ProjectGanttConfig();
		// A column headed # whose cells take the {%Row} format.
		Column rowNumber = new Column();
		rowNumber.setHeadText("#");
		rowNumber.setMapField("{%Row}");
		config.getHeaderConfig().addColumn(rowNumber);

		// The assertions expect no {%RowNum} left and the new # column last, after the column
		// headed 所用的资源, with width 10.0 and Center alignment filled in.
		String xml = chart(config, new GanttModel());

		assertFalse(xml.contains("{%RowNum}"));
		assertTrue(xml.contains("<text>所用的资源</text></header></column><column width=\"10.0\" cell_align=\"Center\">"
				+ "<format>{%Row}</format><header><text>#</text></header></column></columns>"));
	}

	@Test
	public void copiesBuildTheSameChart() throws Exception {
		GanttModel model = lookModel();
		TimeLine timeline = new TimeLine();
		// A bare week day and exception date make the calendar's copying run over unset fields as
		// well.
		timeline.getCalendar().setMonday(new WeekDay());
		timeline.getCalendar().getSpecialDates().add(new SpecialDate());
		model.setTimeline(timeline);
		String xml = chart(null, model);

		// A clone on its own must render exactly the same XML as the original.
		GanttModel copy = model.clone();
		assertEquals(xml, chart(null, copy));

		// Swapping in clones of each part, down to the scale and plot, must still give the same
		// XML.
		copy.setBackground(model.getBackground().clone());
		copy.setNavigation(model.getNavigation().clone());
		copy.setTitle(model.getTitle().clone());
		copy.setSubtitle(model.getSubtitle().clone());
		copy.setFooter(model.getFooter().clone());
		copy.setDatagrid(model.getDatagrid().clone());
		TimeLine timelineCopy = timeline.clone();
		timelineCopy.setScale(timeline.getScale().clone());
		timelineCopy.setPlot(timeline.getPlot().clone());
		copy.setTimeline(timelineCopy);
		assertEquals(xml, chart(null, copy));

		GanttModel styles = new GanttModel();
		// Cloned styles in a fresh model must give the same styles section; each substring runs
		// from <styles> up to just before </styles>.
		for (BaseStyle style : model.getStyles()) {
			styles.addStyle(style.clone());
		}
		String stylesXml = chart(null, styles);
		assertEquals(xml.substring(xml.indexOf("<styles>"), xml.indexOf("</styles>")),
				stylesXml.substring(stylesXml.indexOf("<styles>"), stylesXml.indexOf("</styles>")));

		// The copy still shares state after the swaps: a task added to it shows in the original as
		// getTasks()[2], after build and design, and the cloned title shares its font, so size 30
		// shows on the original.
		copy.addTask(task("3", "Shared"));
		assertEquals("3", model.getTasks()[2].getId());
		copy.getTitle().getFont().setSize(30);
		assertEquals(30, model.getTitle().getFont().getSize());

		// A bar style clone gets its own labels and a line clone its own colour: changing the
		// clone leaves the original with no labels and the default colour.
		BarStyle bar = new BarStyle();
		bar.clone().addLabel(new Label());
		assertEquals(0, bar.getLabels().length);
		Line line = new Line();
		line.clone().setColor(new ColorRGB(1, 2, 3));
		assertEquals(GanttColor.DEFAULT.toRGBColor(), line.getColor().toRGBColor());
	}
}
