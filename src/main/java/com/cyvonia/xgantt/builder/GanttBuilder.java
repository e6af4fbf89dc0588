/*
 * Turns a GanttModel into an XML string whose root element is "anygantt", built as a JDOM tree.
 * buildXML stores the gantt, model and header configuration in fields. It then calls initTree,
 * which adds the settings, styles, data grid, timeline and gantt sections in that order, and
 * serialises the tree pretty or raw. Each build helper appends one child element to a given parent
 * and copies values from a model object onto it. Optional parts are skipped when null, and colors
 * are skipped when they equal GanttColor.DEFAULT. The settings element is kept in a field so the
 * timeline step can add locale data to it, and a JSON object with an event counter is kept for
 * subclasses.
 */
package com.cyvonia.xgantt.builder;

import com.cyvonia.xgantt.Gantt;
import com.cyvonia.xgantt.model.GanttModel;
import com.cyvonia.xgantt.model.common.Align;
import com.cyvonia.xgantt.model.common.BackGround;
import com.cyvonia.xgantt.model.common.Calendar;
import com.cyvonia.xgantt.model.common.Column;
import com.cyvonia.xgantt.model.common.DataGrid;
import com.cyvonia.xgantt.model.common.DataGridHeader;
import com.cyvonia.xgantt.model.common.Fill;
import com.cyvonia.xgantt.model.common.GanttColor;
import com.cyvonia.xgantt.model.common.GanttFont;
import com.cyvonia.xgantt.model.common.GanttHeaderConfiguration;
import com.cyvonia.xgantt.model.common.Gradient;
import com.cyvonia.xgantt.model.common.Grid;
import com.cyvonia.xgantt.model.common.KeyTimeLine;
import com.cyvonia.xgantt.model.common.Label;
import com.cyvonia.xgantt.model.common.Line;
import com.cyvonia.xgantt.model.common.Marker;
import com.cyvonia.xgantt.model.common.Navigation;
import com.cyvonia.xgantt.model.common.Plot;
import com.cyvonia.xgantt.model.common.RowCell;
import com.cyvonia.xgantt.model.common.Scale;
import com.cyvonia.xgantt.model.common.SpecialDate;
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
import com.cyvonia.xlib.XSeriesMessageMonitor;
import com.cyvonia.xlib.json.JSONArray;
import com.cyvonia.xlib.json.JSONException;
import com.cyvonia.xlib.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Base builder whose section methods are protected so subclasses can override them; buildGantt and
 * the one-argument buildDataGrid return null here and add nothing.
 */
public class GanttBuilder {
    /**
     * JSON object created once per builder; only getEventsArray touches it, adding an "events"
     * array on first use.
     */
    private JSONObject result;

    /**
     * Pre-increments the counter, so the first ID handed out is 1, then 2, and so on; the counter
     * lives as long as the builder and is not reset between builds.
     */
    protected final int getNewEventID() {
        eventIDCount++;
        return eventIDCount;
    }

    /**
     * Hook with an empty body; subclasses can override it to attach event parameters to a point
     * element.
     */
    protected void addEventParams(Element pointElement, Map<String, Object> params) {
    }

    /**
     * Creates the "events" array only when the key is absent, so repeated calls return the same
     * array and items added earlier stay in it.
     */
    protected final JSONArray getEventsArray() {
        if (!result.has("events"))
            try {
                result.put("events", new JSONArray());
            } catch (JSONException e) {
            }

        // optJSONArray reads the key without throwing, so an exception swallowed during the put
        // above does not propagate from here.
        return result.optJSONArray("events");
    }

    /**
     * Created once in the constructor and reused by every build; initTree installs a new root
     * element on it each time.
     */
    protected Document document;
    protected GanttModel model;
    protected GanttHeaderConfiguration headerConfig;
    /**
     * When false, output is raw unless the static DEBUG flag forces pretty printing.
     */
    private boolean xmlIsPretty;

    /**
     * Backing value for getNewEventID; it starts at 0 as a Java int field default.
     */
    private int eventIDCount;

    /**
     * headerConfig starts as a fresh configuration but is replaced by the argument of each
     * buildXML call.
     */
    public GanttBuilder() {
        result = new JSONObject();
        this.headerConfig = new GanttHeaderConfiguration();
        document = new Document();
    }

    /**
     * Set by buildXML so overriding section methods can read it during a build.
     */
    protected Gantt gantt;

    /**
     * Synchronized because a build writes the gantt, model, headerConfig and settings fields and
     * the shared document, so two concurrent builds on one builder would mix state.
     */
    synchronized public String buildXML(Gantt gantt, GanttModel ganttModel, GanttHeaderConfiguration headerConfig) {
        this.gantt = gantt;
        this.model = ganttModel;
        this.headerConfig = headerConfig;
        // Every build helper reads model, so these fields must be assigned before the tree is
        // built.
        initTree(document);
        Format format;
        // DEBUG overrides xmlIsPretty: with DEBUG on, output is always pretty, whatever
        // setXmlIsPretty was given.
        if(xmlIsPretty || DEBUG)
            format = Format.getPrettyFormat();
        else
            format = Format.getRawFormat();
        // Serialises the whole document, so the string reflects the root set by initTree just
        // above.
        String xml = new XMLOutputter(format).outputString(document);
        if(DEBUG)
            XSeriesMessageMonitor.getMonitor().message(xml, this);
        return xml;
    }

    /**
     * Order matters: buildSettings must run first, because buildScale, reached through
     * buildTimeLine, appends a locale element to the settings field.
     */
    private void initTree(Document doc) {
        Element anygantt = new Element("anygantt");
        doc.setRootElement(anygantt);
        // The returned element is stored in the field, not only in the tree, so later steps can
        // add children to settings after other sections have started.
        settings = buildSettings(anygantt);
        buildStyles(anygantt);
        buildDataGrid(anygantt);
        buildTimeLine(anygantt);
        buildGantt(anygantt);
    }

    /**
     * Package-private handle to the current settings element; it stays null until the first build
     * runs buildSettings.
     */
    Element settings;

    /**
     * Background is built without a null check on the model's background, while navigation, title,
     * subtitle and footer are each added only when present.
     */
    protected Element buildSettings(Element anygantt) {
        Element settings = addChildElement("settings", anygantt);
        BackGround bg = model.getBackground();
        Navigation navigation = model.getNavigation();
        buildBackground(settings, bg);
        if(navigation != null)
            buildNavigation(settings, navigation);
        Element allowEdit = addChildElement("editing", settings);
        // The editing element is always written, with allow_edit set to "true" or "false" from the
        // model.
        setAttribute(allowEdit, "allow_edit", String.valueOf(model.isAllowEdit()));
        if(model.getTitle() != null) {
            Element title = addChildElement("title", settings);
            buildTitle(title, model.getTitle());
        }
        if(model.getSubtitle() != null) {
            Element subtitle = addChildElement("subtitle", settings);
            buildTitle(subtitle, model.getSubtitle());
        }
        if(model.getFooter() != null) {
            Element footer = addChildElement("footer", settings);
            buildTitle(footer, model.getFooter());
        }
        return settings;
    }

    /**
     * Puts angle, align and position directly on the given element rather than on a new child. The
     * font ends up nested as font_style/font, because buildFont adds its own font child.
     */
    protected Element buildTitle(Element parent, Title title) {
        parent.setAttribute("angle", String.valueOf(title.getAngle()));
        parent.setAttribute("align", String.valueOf(title.getAlign()));
        parent.setAttribute("position", String.valueOf(title.getPosition()));
        Element text = addChildElement("text", parent);
        text.addContent(title.getContent());
        Element font_style = addChildElement("font_style", parent);
        buildFont(font_style, title.getFont());
        return parent;
    }

    /**
     * Returns null and adds nothing in this class; initTree ignores the return value.
     */
    protected Element buildGantt(Element anygantt) {
        return null;
    }

    /**
     * Adds nothing here; the two-argument overload below is the one that writes grid contents,
     * given an element a subclass has made.
     */
    protected Element buildDataGrid(Element anygantt) {
        return null;
    }

    /**
     * Writes width, enabled and show_tooltip onto the given element, then puts background, header,
     * separators and cell under a style child; the timeline separator goes directly under the
     * parent.
     */
    protected Element buildDataGrid(Element parent, DataGrid datagrid) {
        parent.setAttribute("width", String.valueOf(datagrid.getWidth()));
        parent.setAttribute("enabled", String.valueOf(datagrid.isEnabled()));
        parent.setAttribute("show_tooltip", String.valueOf(datagrid.isShowTooltip()));
        Element style = addChildElement("style", parent);
        buildBackground(style, datagrid.getBackground());
        if(datagrid.getHeader() != null)
            buildHeader(style, datagrid.getHeader());
        if(datagrid.getColumnSeparator() != null) {
            Element columnSeparator = addChildElement("column_separator", style);
            buildSeparator(columnSeparator, datagrid.getColumnSeparator());
        }
        if(datagrid.getRowSeparator() != null) {
            Element rowSeparator = addChildElement("row_separator", style);
            buildSeparator(rowSeparator, datagrid.getRowSeparator());
        }
        if(datagrid.getCell() != null)
            buildCell(style, datagrid.getCell());
        Element timeline_separator = addChildElement("timeline_separator", parent);
        timeline_separator.setAttribute("width", String.valueOf(datagrid.getTimelineSeparatorWidth()));
        // A fill child is written only when the separator color differs from the default, so a
        // default color leaves just the width attribute.
        if(!datagrid.getTimelineSeparatorColor().getColor().toRGBColor().equals(GanttColor.DEFAULT.toRGBColor())) {
            Element fill = addChildElement("fill", timeline_separator);
            fill.setAttribute("type", Fill.Type_Solid);
            fill.setAttribute("color", String.valueOf(datagrid.getTimelineSeparatorColor().getColor().toRGBColor()));
            // Opacity is fixed at 0.5 here rather than derived from a transparency value as
            // elsewhere.
            fill.setAttribute("opacity", "0.5");
        }
        return parent;
    }

    /**
     * Writes attributes onto the given element and creates no child, unlike buildLine and
     * buildBottomLine, which wrap the same attributes in their own element.
     */
    protected Element buildSeparator(Element parent, Line line) {
        setAttribute(parent, "enabled", String.valueOf(line.isEnabled()));
        setAttribute(parent, "thickness", String.valueOf(line.getWidth()));
        setAttribute(parent, "type", String.valueOf(line.getType()));
        if(!line.getColor().toRGBColor().equals(GanttColor.DEFAULT.toRGBColor()))
            setAttribute(parent, "color", String.valueOf(line.getColor().toRGBColor()));
        // Transparency maps linearly to opacity over 256 steps: 0 gives 1.0 and 128 gives 0.5. A
        // value of 256 would give 0.0, and values above 256 would go below zero.
        setAttribute(parent, "opacity", String.valueOf(1D - line.getTransparent() / 256D));
        return parent;
    }

    /**
     * The cell element is always created, even when it ends up with neither a fill nor a font.
     */
    protected Element buildCell(Element parent, RowCell cell) {
        Element e = addChildElement("cell", parent);
        if(cell.getFill() != null)
            buildFill(e, cell.getFill());
        if(cell.getFont() != null)
            buildFont(e, cell.getFont());
        return e;
    }

    /**
     * Header cell, bottom line and vertical separator each appear only when the header supplies
     * them.
     */
    protected Element buildHeader(Element parent, DataGridHeader header) {
        Element e = addChildElement("header", parent);
        if(header.getCell() != null)
            buildCell(e, header.getCell());
        if(header.getBottomLine() != null)
            buildBottomLine(e, header.getBottomLine());
        if(header.getVerticalSeparator() != null) {
            Element vertical_separator = addChildElement("vertical_separator", e);
            buildSeparator(vertical_separator, header.getVerticalSeparator());
        }
        return e;
    }

    /**
     * Sorts the model's styles by kind, then writes one group element per kind that has at least
     * one member. Empty groups are left out, and groups always appear in the order bar, task,
     * tooltip, period, resource, connector.
     */
    protected Element buildStyles(Element anygantt) {
        Element styles = addChildElement("styles", anygantt);
        BaseStyle style[] = model.getStyles();
        List<BarStyle> barStyle = new ArrayList<>();
        List<TaskStyle> taskStyle = new ArrayList<>();
        List<TooltipStyle> tooltipStyle = new ArrayList<>();
        List<PeriodStyle> periodStyle = new ArrayList<>();
        List<ResourceStyle> resourceStyle = new ArrayList<>();
        List<ConnectorStyle> connectorStyle = new ArrayList<>();
        // After this call each list holds its styles in the same relative order as the model's
        // array.
        getStyle(style, barStyle, taskStyle, tooltipStyle, periodStyle, resourceStyle, connectorStyle);
        // Within a group, styles are written in the order they were collected, which keeps the
        // model's original order.
        if(barStyle.size() > 0) {
            Element bar_styles = addChildElement("bar_styles", styles);
            BarStyle barstyle[] = barStyle.toArray(new BarStyle[0]);
            for(int i = 0; i < barstyle.length; i++)
                buildBarStyle(bar_styles, barstyle[i]);

        }
        if(taskStyle.size() > 0) {
            Element task_styles = addChildElement("task_styles", styles);
            TaskStyle taskstyle[] = taskStyle.toArray(new TaskStyle[0]);
            for(int i = 0; i < taskstyle.length; i++)
                buildTaskStyle(task_styles, taskstyle[i]);

        }
        if(tooltipStyle.size() > 0) {
            Element tooltip_styles = addChildElement("tooltip_styles", styles);
            TooltipStyle tooltipstyle[] = tooltipStyle.toArray(new TooltipStyle[0]);
            for(int i = 0; i < tooltipstyle.length; i++)
                buildTooltipStyle(tooltip_styles, tooltipstyle[i]);

        }
        if(periodStyle.size() > 0) {
            Element period_styles = addChildElement("period_styles", styles);
            PeriodStyle periodstyle[] = periodStyle.toArray(new PeriodStyle[0]);
            for(int i = 0; i < periodstyle.length; i++)
                buildPeriodStyle(period_styles, periodstyle[i]);

        }
        if(resourceStyle.size() > 0) {
            Element resource_styles = addChildElement("resource_styles", styles);
            ResourceStyle resourcestyle[] = resourceStyle.toArray(new ResourceStyle[0]);
            for(int i = 0; i < resourcestyle.length; i++)
                buildResourceStyle(resource_styles, resourcestyle[i]);

        }
        if(connectorStyle.size() > 0) {
            Element connector_styles = addChildElement("connector_styles", styles);
            ConnectorStyle connectorstyle[] = connectorStyle.toArray(new ConnectorStyle[0]);
            for(int i = 0; i < connectorstyle.length; i++)
                buildConnectorStyle(connector_styles, connectorstyle[i]);

        }
        return styles;
    }

    /**
     * Each style is added to the first list whose type it matches, tested in the order bar, task,
     * tooltip, period, resource, connector. A style matching several of these types lands only in
     * the first, and a style matching none is dropped without notice.
     */
    private void getStyle(BaseStyle style[], List<BarStyle> barStyle, List<TaskStyle> taskStyle, List<TooltipStyle> toolStyle, List<PeriodStyle> periodStyle, List<ResourceStyle> resourceStyle, List<ConnectorStyle> connectorStyle) {
        // The loop reads style.length directly, so the array from model.getStyles() is used
        // without a null check.
        for(int i = 0; i < style.length; i++)
            if(style[i] instanceof BarStyle)
                barStyle.add((BarStyle)style[i]);
            else
            if(style[i] instanceof TaskStyle)
                taskStyle.add((TaskStyle)style[i]);
            else
            if(style[i] instanceof TooltipStyle)
                toolStyle.add((TooltipStyle)style[i]);
            else
            if(style[i] instanceof PeriodStyle)
                periodStyle.add((PeriodStyle)style[i]);
            else
            if(style[i] instanceof ResourceStyle)
                resourceStyle.add((ResourceStyle)style[i]);
            else
            if(style[i] instanceof ConnectorStyle)
                connectorStyle.add((ConnectorStyle)style[i]);

    }

    /**
     * The start, end and middle children are always created, so they appear even when no start or
     * end marker is set.
     */
    protected Element buildBarStyle(Element parent, BarStyle style) {
        Element e = addChildElement("bar_style", parent);
        // addChildElement appends, so start, end and middle keep this order, followed by labels.
        Element start = addChildElement("start", e);
        Element end = addChildElement("end", e);
        Element middle = addChildElement("middle", e);
        e.setAttribute("name", String.valueOf(style.getName()));
        if(style.getParent() != null)
            e.setAttribute("parent", String.valueOf(style.getParent().getName()));
        if(style.getStartMarker() != null)
            buildMarker(start, style.getStartMarker());
        if(style.getEndMarker() != null)
            buildMarker(end, style.getEndMarker());
        middle.setAttribute("shape", String.valueOf(style.getMiddleShape()));
        if(style.getFill() != null)
            buildFill(middle, style.getFill());
        Element labels = addChildElement("labels", e);
        // The labels element is always written, and the loop reads getLabels().length without a
        // null check; an empty array leaves an empty labels element.
        Label label[] = style.getLabels();
        for(int i = 0; i < label.length; i++)
            buildLabel(labels, label[i]);

        return e;
    }

    /**
     * Anchor comes from the label's position when set, while halign is always Align.Align_Far
     * whatever the label holds.
     */
    protected Element buildLabel(Element parent, Label label) {
        Element l = addChildElement("label", parent);
        if(label.getPosition() != null)
            l.setAttribute("anchor", String.valueOf(label.getPosition()));
        // Set for every label; no label value feeds into it.
        l.setAttribute("halign", Align.Align_Far);
        if(label.getFont() != null)
            buildFont(l, label.getFont());
        Element text = addChildElement("text", l);
        text.addContent(label.getFormatLabel());
        return l;
    }

    /**
     * Actual, baseline and progress bars refer to bar styles by name only. For those names to
     * resolve, the bar styles must also be in the model's style array so buildStyles writes them.
     */
    protected Element buildTaskStyle(Element parent, TaskStyle style) {
        Element e = addChildElement("task_style", parent);
        e.setAttribute("name", String.valueOf(style.getName()));
        if(style.getParent() != null)
            e.setAttribute("parent", String.valueOf(style.getParent().getName()));
        if(style.getTip() != null)
            buildTooltip(e, style.getTip());
        // Each of actual, baseline and progress gets its own element only when its bar style is
        // present.
        if(style.getActualline() != null) {
            Element actual = addChildElement("actual", e);
            actual.setAttribute("bar_style", String.valueOf(style.getActualline().getName()));
        }
        if(style.getPlanline() != null) {
            Element baseline = addChildElement("baseline", e);
            baseline.setAttribute("bar_style", String.valueOf(style.getPlanline().getName()));
        }
        if(style.getProgressline() != null) {
            Element progress = addChildElement("progress", e);
            progress.setAttribute("bar_style", String.valueOf(style.getProgressline().getName()));
        }
        if(style.getRowFill() != null) {
            Element row = addChildElement("row", e);
            buildFill(row, style.getRowFill());
        }
        if(style.getDatagridTip() != null) {
            Element row_datagrid = addChildElement("row_datagrid", e);
            buildTooltip(row_datagrid, style.getDatagridTip());
        }
        return e;
    }

    /**
     * The text child is always added and holds the style's hint string as content.
     */
    protected Element buildTooltipStyle(Element parent, TooltipStyle style) {
        Element e = addChildElement("tooltip_style", parent);
        e.setAttribute("name", String.valueOf(style.getName()));
        if(style.getParent() != null)
            e.setAttribute("parent", String.valueOf(style.getParent().getName()));
        if(style.getFill() != null)
            buildFill(e, style.getFill());
        if(style.getFont() != null)
            buildFont(e, style.getFont());
        Element text = addChildElement("text", e);
        text.addContent(style.getHint());
        return e;
    }

    /**
     * Unlike task styles, a period style's bar style is written in full as a nested bar_style
     * element, not referred to by name.
     */
    protected Element buildPeriodStyle(Element parent, PeriodStyle style) {
        Element e = addChildElement("period_style", parent);
        e.setAttribute("name", String.valueOf(style.getName()));
        if(style.getParent() != null)
            e.setAttribute("parent", String.valueOf(style.getParent().getName()));
        if(style.getTooltip() != null)
            buildTooltip(e, style.getTooltip());
        // This reuses buildBarStyle, so the nested element gets the same start, end, middle and
        // labels structure as a top-level bar style.
        if(style.getBarStyle() != null)
            buildBarStyle(e, style.getBarStyle());
        return e;
    }

    /**
     * The tooltip is wrapped in a row_datagrid element, matching the way task styles place their
     * datagrid tooltip.
     */
    protected Element buildResourceStyle(Element parent, ResourceStyle style) {
        Element e = addChildElement("resource_style", parent);
        e.setAttribute("name", String.valueOf(style.getName()));
        if(style.getParent() != null)
            e.setAttribute("parent", String.valueOf(style.getParent().getName()));
        if(style.getRowFill() != null) {
            Element row = addChildElement("row", e);
            buildFill(row, style.getRowFill());
        }
        if(style.getTooltip() != null) {
            Element row_datagrid = addChildElement("row_datagrid", e);
            buildTooltip(row_datagrid, style.getTooltip());
        }
        return e;
    }

    /**
     * Connector styles carry only a name, an optional parent name and an optional line.
     */
    protected Element buildConnectorStyle(Element parent, ConnectorStyle style) {
        Element e = addChildElement("connector_style", parent);
        e.setAttribute("name", String.valueOf(style.getName()));
        if(style.getParent() != null)
            e.setAttribute("parent", String.valueOf(style.getParent().getName()));
        if(style.getLine() != null)
            buildLine(e, style.getLine());
        return e;
    }

    /**
     * The face attribute is always set, color only when it differs from the default, and size plus
     * three booleans come from the style code.
     */
    protected Element buildFont(Element parent, GanttFont font) {
        Element node = addChildElement("font", parent);
        node.setAttribute("face", font.getName());
        if(!font.getColor().toRGBColor().equals(GanttColor.DEFAULT.toRGBColor()))
            node.setAttribute("color", String.valueOf(font.getColor().toRGBColor()));
        node.setAttribute("size", String.valueOf(font.getSize()));
        // Each flag is true when the style equals one of the four constants containing it; for
        // example FONT_STYLE_BoldItalic gives bold true, italic true and underline false.
        node.setAttribute("bold", String.valueOf(font.getStyle().equals(GanttFont.FONT_STYLE_Bold) || font.getStyle().equals(GanttFont.FONT_STYLE_BoldItalic) || font.getStyle().equals(GanttFont.FONT_STYLE_BoldUnderLine) || font.getStyle().equals(GanttFont.FONT_STYLE_BoldItalicUnderLine)));
        node.setAttribute("italic", String.valueOf(font.getStyle().equals(GanttFont.FONT_STYLE_Italic) || font.getStyle().equals(GanttFont.FONT_STYLE_BoldItalic) || font.getStyle().equals(GanttFont.FONT_STYLE_ItalicUnderLine) || font.getStyle().equals(GanttFont.FONT_STYLE_BoldItalicUnderLine)));
        node.setAttribute("underline", String.valueOf(font.getStyle().equals(GanttFont.FONT_STYLE_UnderLine) || font.getStyle().equals(GanttFont.FONT_STYLE_BoldUnderLine) || font.getStyle().equals(GanttFont.FONT_STYLE_ItalicUnderLine) || font.getStyle().equals(GanttFont.FONT_STYLE_BoldItalicUnderLine)));
        return node;
    }

    /**
     * A tooltip can carry inline fill and font and also name a tooltip style; both are written
     * when present.
     */
    protected Element buildTooltip(Element parent, Tooltip tip) {
        Element tooltip = addChildElement("tooltip", parent);
        tooltip.setAttribute("name", String.valueOf(tip.getName()));
        if(tip.getParent() != null)
            tooltip.setAttribute("parent", String.valueOf(tip.getParent().getName()));
        if(tip.getFill() != null)
            buildFill(tooltip, tip.getFill());
        if(tip.getFont() != null)
            buildFont(tooltip, tip.getFont());
        // Refers to the tooltip style by name, so that style is expected among the styles
        // buildStyles writes.
        if(tip.getStyle() != null)
            tooltip.setAttribute("tooltip_style", String.valueOf(tip.getStyle().getName()));
        Element text = addChildElement("text", tooltip);
        text.addContent(tip.getHint());
        return tooltip;
    }

    /**
     * The type is always written through String.valueOf; the fill is optional.
     */
    protected Element buildMarker(Element parent, Marker marker) {
        Element e = addChildElement("marker", parent);
        e.setAttribute("type", String.valueOf(marker.getType()));
        if(marker.getFill() != null)
            buildFill(e, marker.getFill());
        return e;
    }

    /**
     * With no timeline in the model, nothing is added and the root is returned in place of a
     * timeline element.
     */
    protected Element buildTimeLine(Element anygantt) {
        // Scale, plot and calendar are then read and passed on without null checks.
        if(model.getTimeline() == null)
            return anygantt;
        Element timeline = addChildElement("timeline", anygantt);
        Scale scale = model.getTimeline().getScale();
        Plot plot = model.getTimeline().getPlot();
        Calendar calendar = model.getTimeline().getCalendar();
        buildScale(timeline, scale);
        buildPlot(timeline, plot);
        buildCalendar(timeline, calendar);
        return timeline;
    }

    /**
     * Days are written in the order Sunday to Saturday, each passed with its code 1 to 7, and any
     * day left null is skipped.
     */
    protected Element buildCalendar(Element timeline, Calendar calendar) {
        Element e = addChildElement("calendar", timeline);
        // The week_days element is always created, so it stays empty when all seven days are null.
        Element weekdays = addChildElement("week_days", e);
        if(calendar.getSunday() != null)
            buildWeekDay(weekdays, calendar.getSunday(), 1);
        if(calendar.getMonday() != null)
            buildWeekDay(weekdays, calendar.getMonday(), 2);
        if(calendar.getTuesday() != null)
            buildWeekDay(weekdays, calendar.getTuesday(), 3);
        if(calendar.getWednesday() != null)
            buildWeekDay(weekdays, calendar.getWednesday(), 4);
        if(calendar.getThursday() != null)
            buildWeekDay(weekdays, calendar.getThursday(), 5);
        if(calendar.getFriday() != null)
            buildWeekDay(weekdays, calendar.getFriday(), 6);
        if(calendar.getSaturday() != null)
            buildWeekDay(weekdays, calendar.getSaturday(), 7);
        // Exceptions are added only for a non-empty list, so an empty list writes no exceptions
        // element.
        if(calendar.getSpecialDates() != null && calendar.getSpecialDates().size() > 0)
            buildSpecialDates(e, calendar.getSpecialDates());
        return e;
    }

    /**
     * One exception element per special date, in list order; start and end dates use the default
     * yyyy-MM-dd pattern because null is passed as the format.
     */
    protected Element buildSpecialDates(Element parent, List<SpecialDate> specialDates) {
        Element exceptions = addChildElement("exceptions", parent);
        for(SpecialDate specialDate : specialDates) {
            Element exception = addChildElement("exception", exceptions);
            // A missing start or end date leaves out only that attribute; is_working is always
            // written.
            if(specialDate.getStartDate() != null)
                exception.setAttribute("start_date", getDateString(specialDate.getStartDate(), null));
            if(specialDate.getEndDate() != null)
                exception.setAttribute("end_date", getDateString(specialDate.getEndDate(), null));
            exception.setAttribute("is_working", String.valueOf(specialDate.isWorking()));
        }

        return exceptions;
    }

    /**
     * Chooses the element name from the code 1 to 7, Sunday first. Any other value, such as 0 or
     * 8, falls through to saturday.
     */
    protected Element buildWeekDay(Element parent, WeekDay day, int weekday) {
        Element e = null;
        // e is always assigned by one branch, so the attribute calls below never see null.
        if(weekday == 1) {
            e = addChildElement("sunday", parent);
        } else
        if(weekday == 2) {
            e = addChildElement("monday", parent);
        } else
        if(weekday == 3) {
            e = addChildElement("tuesday", parent);
        } else
        if(weekday == 4) {
            e = addChildElement("wednesday", parent);
        } else
        if(weekday == 5) {
            e = addChildElement("thursday", parent);
        } else
        if(weekday == 6) {
            e = addChildElement("friday", parent);
        } else {
            e = addChildElement("saturday", parent);
        }
        // A work child is always added, but its from and to attributes appear only for non-null
        // times, using each value's toString.
        e.setAttribute("is_working", String.valueOf(day.isWorking()));
        Element work = addChildElement("work", e);
        if(day.getTimeFrom() != null)
            work.setAttribute("from", day.getTimeFrom().toString());
        if(day.getTimeTo() != null)
            work.setAttribute("to", day.getTimeTo().toString());
        return e;
    }

    /**
     * Background is built without a null check. The grid element is always added, even when
     * neither horizontal nor vertical grid is set.
     */
    protected Element buildPlot(Element timeline, Plot plot) {
        Element e = addChildElement("plot", timeline);
        // A negative size means automatic. The attribute is then left out so the renderer's own
        // default applies.
        if(plot.getRowHeight() >= 0D)
            e.setAttribute("line_height", String.valueOf(plot.getRowHeight()));
        if(plot.getBarHeight() >= 0D)
            e.setAttribute("item_height", String.valueOf(plot.getBarHeight()));
        if(plot.getBarPaddingToTop() >= 0D)
            e.setAttribute("item_padding", String.valueOf(plot.getBarPaddingToTop()));
        buildBackground(e, plot.getBackground());
        // The horizontal grid is written before the vertical one when both exist.
        Element grid = addChildElement("grid", e);
        if(plot.getHorizontalGrid() != null)
            buildGrid(grid, plot.getHorizontalGrid(), true);
        if(plot.getVerticalGrid() != null)
            buildGrid(grid, plot.getVerticalGrid(), false);
        if(plot.getNonWorkDay() != null) {
            Element day = addChildElement("non_working_days", e);
            day.setAttribute("show", String.valueOf(plot.getNonWorkDay().isEnabled()));
            if(plot.getNonWorkDay().getFill() != null)
                buildFill(day, plot.getNonWorkDay().getFill());
        }
        if(plot.getNonWorkHour() != null) {
            Element hour = addChildElement("non_working_hours", e);
            hour.setAttribute("show", String.valueOf(plot.getNonWorkHour().isEnabled()));
            if(plot.getNonWorkHour().getFill() != null)
                buildFill(hour, plot.getNonWorkHour().getFill());
        }
        // Codes 1, 2 and 3 select project start, project end and current time in buildKeyTimeLine.
        if(plot.getProjectStartLine() != null)
            buildKeyTimeLine(e, plot.getProjectStartLine(), 1);
        if(plot.getProjectEndLine() != null)
            buildKeyTimeLine(e, plot.getProjectEndLine(), 2);
        if(plot.getCurrentTimeLine() != null)
            buildKeyTimeLine(e, plot.getCurrentTimeLine(), 3);
        return e;
    }

    /**
     * Code 1 writes project_start and 2 writes project_end; any other value, including 3, writes
     * current_time.
     */
    protected Element buildKeyTimeLine(Element parent, KeyTimeLine timeLine, int keyTimeLine) {
        Element e = null;
        if(keyTimeLine == 1)
            e = addChildElement("project_start", parent);
        else
        if(keyTimeLine == 2)
            e = addChildElement("project_end", parent);
        else
            e = addChildElement("current_time", parent);
        e.setAttribute("show", String.valueOf(timeLine.isEnabled()));
        e.setAttribute("mode", String.valueOf(timeLine.getMode()));
        // Uses the line's own date pattern; when that is null or empty, getDateString falls back
        // to yyyy-MM-dd.
        if(timeLine.getDate() != null)
            e.setAttribute("date", getDateString(timeLine.getDate(), timeLine.getFormatDate()));
        if(timeLine.getLine() != null)
            buildLine(e, timeLine.getLine());
        return e;
    }

    /**
     * Odd fill, even fill and line are each optional and appear in that order under horizontal or
     * vertical.
     */
    protected Element buildGrid(Element parent, Grid grid, boolean horizontal) {
        Element e = null;
        if(horizontal)
            e = addChildElement("horizontal", parent);
        else
            e = addChildElement("vertical", parent);
        if(grid.getOddFill() != null) {
            Element odd = addChildElement("odd", e);
            buildFill(odd, grid.getOddFill());
        }
        if(grid.getEvenFill() != null) {
            Element even = addChildElement("even", e);
            buildFill(even, grid.getEvenFill());
        }
        if(grid.getLine() != null)
            buildLine(e, grid.getLine());
        return e;
    }

    /**
     * Besides filling the scale element, this can add locale data to the shared settings element,
     * so it relies on buildSettings having run earlier in the same build.
     */
    protected Element buildScale(Element timeline, Scale scale) {
        Element e = addChildElement("scale", timeline);
        e.setAttribute("height", String.valueOf(scale.getHeight()));
        e.setAttribute("lines", String.valueOf(scale.getFloorTimeLine()));
        buildBackground(e, scale.getBackground());
        // The locale element is attached to settings, not to the scale, while the date patterns
        // built next go under the scale element itself.
        if(scale.isChineseStyle()) {
            // Each build adds a new locale element, and settings is rebuilt per build, so one
            // build writes at most one locale.
            Element locale = addChildElement("locale", settings);
            Element date_time_format = addChildElement("date_time_format", locale);
            Element week_days = addChildElement("week_days", date_time_format);
            Element short_names = addChildElement("short_names", week_days);
            short_names.addContent("\u65E5,\u4E00,\u4E8C,\u4E09,\u56DB,\u4E94,\u516D");
            // The patterns are nested under the scale element e, next to its other children.
            buildPatterns(e);
        }
        // An empty pattern makes getDateString use yyyy-MM-dd, so every scale boundary date is
        // written as year, month and day only.
        String formatDate = "";
        if(scale.getStart() != null)
            e.setAttribute("start", getDateString(scale.getStart(), formatDate));
        if(scale.getEnd() != null)
            e.setAttribute("end", getDateString(scale.getEnd(), formatDate));
        if(scale.getShowStart() != null)
            e.setAttribute("show_start", getDateString(scale.getShowStart(), formatDate));
        if(scale.getShowEnd() != null)
            e.setAttribute("show_end", getDateString(scale.getShowEnd(), formatDate));
        if(scale.getBottomLine() != null)
            buildBottomLine(e, scale.getBottomLine());
        return e;
    }

    /**
     * Writes one fixed pattern each for years, semesters, quarters, months and weeks. Semesters,
     * quarters and months share the same string.
     */
    protected Element buildPatterns(Element parent) {
        Element patterns = addChildElement("patterns", parent);
        Element years = addChildElement("years", patterns);
        Element pattern1 = addChildElement("pattern", years);
        pattern1.addContent("%yyyy\u5E74");
        Element semesters = addChildElement("semesters", patterns);
        Element pattern2 = addChildElement("pattern", semesters);
        pattern2.addContent("%MM\u6708,%yyyy\u5E74");
        Element quarters = addChildElement("quarters", patterns);
        Element pattern3 = addChildElement("pattern", quarters);
        pattern3.addContent("%MM\u6708,%yyyy\u5E74");
        Element months = addChildElement("months", patterns);
        Element pattern4 = addChildElement("pattern", months);
        pattern4.addContent("%MM\u6708,%yyyy\u5E74");
        Element weeks = addChildElement("weeks", patterns);
        Element pattern5 = addChildElement("pattern", weeks);
        pattern5.addContent("%MM\u6708 %dd\u65E5, %yyyy\u5E74");
        return patterns;
    }

    /**
     * Same attributes as buildLine, but wrapped in a bottom_line element. For example,
     * transparency 64 gives opacity 0.75.
     */
    protected Element buildBottomLine(Element parent, Line line) {
        Element e = addChildElement("bottom_line", parent);
        setAttribute(e, "enabled", String.valueOf(line.isEnabled()));
        setAttribute(e, "thickness", String.valueOf(line.getWidth()));
        setAttribute(e, "type", String.valueOf(line.getType()));
        if(!line.getColor().toRGBColor().equals(GanttColor.DEFAULT.toRGBColor()))
            setAttribute(e, "color", String.valueOf(line.getColor().toRGBColor()));
        setAttribute(e, "opacity", String.valueOf(1D - line.getTransparent() / 256D));
        return e;
    }

    /**
     * Wraps the line in a line element; color appears only when it differs from the default, and
     * opacity is derived from transparency over 256.
     */
    protected Element buildLine(Element parent, Line line) {
        Element e = addChildElement("line", parent);
        setAttribute(e, "enabled", String.valueOf(line.isEnabled()));
        setAttribute(e, "thickness", String.valueOf(line.getWidth()));
        setAttribute(e, "type", String.valueOf(line.getType()));
        if(!line.getColor().toRGBColor().equals(GanttColor.DEFAULT.toRGBColor()))
            setAttribute(e, "color", String.valueOf(line.getColor().toRGBColor()));
        setAttribute(e, "opacity", String.valueOf(1D - line.getTransparent() / 256D));
        return e;
    }

    /**
     * Builds a column from plain strings: the key becomes the format text and the value the header
     * text; no width attribute is written.
     */
    protected Element buildColumn(Element parent, String key, String value, String cell_align) {
        Element column = addChildElement("column", parent);
        column.setAttribute("cell_align", cell_align);
        Element format = addChildElement("format", column);
        format.addContent(key);
        Element header = addChildElement("header", column);
        Element text = addChildElement("text", header);
        text.addContent(value);
        return column;
    }

    /**
     * Unlike the string overload, this one writes width and takes cell_align, format and header
     * text from the Column object.
     */
    protected Element buildColumn(Element parent, Column column) {
        Element e = addChildElement("column", parent);
        e.setAttribute("width", String.valueOf(column.getWidth()));
        e.setAttribute("cell_align", String.valueOf(column.getCellAlign()));
        Element format = addChildElement("format", e);
        format.addContent(column.getMapField());
        Element header = addChildElement("header", e);
        Element text = addChildElement("text", header);
        text.addContent(column.getHeadText());
        return e;
    }

    /**
     * The background element is always added, empty when the given background has no fill; bg
     * itself is used without a null check.
     */
    protected Element buildBackground(Element parent, BackGround bg) {
        Element e = addChildElement("background", parent);
        if(bg.getFill() != null)
            buildFill(e, bg.getFill());
        return e;
    }

    /**
     * Enabled, type and opacity are always written; color is left out when it equals the default.
     */
    protected Element buildFill(Element parent, Fill fill) {
        Element e = addChildElement("fill", parent);
        // The gradient, when present, is nested inside this fill element.
        e.setAttribute("enabled", String.valueOf(fill.isEnabled()));
        e.setAttribute("type", String.valueOf(fill.getType()));
        // Transparency 0 gives opacity 1.0 and transparency 192 gives 0.25, using the same
        // 256-step scale as lines and gradient keys.
        e.setAttribute("opacity", String.valueOf(1D - fill.getTransparent() / 256D));
        // Colors are compared through toRGBColor, so a fill color equal to the default in that
        // form is left out and the renderer's own color is used.
        if(!fill.getColor().toRGBColor().equals(GanttColor.DEFAULT.toRGBColor()))
            e.setAttribute("color", String.valueOf(fill.getColor().toRGBColor()));
        if(fill.getGradient() != null)
            buildGradient(e, fill.getGradient());
        return e;
    }

    /**
     * Writes one key child per gradient color, in array order, each with its own color and
     * opacity.
     */
    protected Element buildGradient(Element parent, Gradient gradient) {
        Element e = addChildElement("gradient", parent);
        setAttribute(e, "type", String.valueOf(gradient.getType()));
        setAttribute(e, "angle", String.valueOf(gradient.getAngle()));
        setAttribute(e, "focal_point", String.valueOf(gradient.getFocalPoint()));
        // Gradient keys always carry a color attribute, even when it equals the default, unlike
        // fills and lines.
        GanttColor color[] = gradient.getColors();
        for(int i = 0; i < color.length; i++) {
            Element key = addChildElement("key", e);
            setAttribute(key, "color", String.valueOf(color[i].getColor().toRGBColor()));
            setAttribute(key, "opacity", String.valueOf(1D - color[i].getTransparent() / 256D));
        }

        return e;
    }

    /**
     * Returns the parent it was given, not the new navigation element.
     */
    protected Element buildNavigation(Element parent, Navigation navigation) {
        Element e = addChildElement("navigation", parent);
        buildBackground(e, navigation.getBackground());
        e.setAttribute("size", String.valueOf(navigation.getSize()));
        e.setAttribute("enabled", String.valueOf(navigation.isEnabled()));
        e.setAttribute("position", String.valueOf(navigation.getPosition()));
        Element buttons = addChildElement("buttons", e);
        buildBackground(buttons, navigation.getBgBtn());
        buttons.setAttribute("size", String.valueOf(navigation.getButtonSize()));
        buttons.setAttribute("align", String.valueOf(navigation.getAlign()));
        buttons.setAttribute("zoom_in_button", String.valueOf(navigation.isZoomInBtn()));
        buttons.setAttribute("zoom_out_button", String.valueOf(navigation.isZoomOutBtn()));
        buttons.setAttribute("fit_button", String.valueOf(navigation.isFixBtn()));
        buttons.setAttribute("collapse_expand_button", String.valueOf(navigation.isCollapseExpandBtn()));
        // The icon color is written only when it differs from the default; the other button
        // attributes are always written.
        if(!navigation.getColorBtn().toRGBColor().equals(GanttColor.DEFAULT.toRGBColor()))
            buttons.setAttribute("icon_color", String.valueOf(navigation.getColorBtn().toRGBColor()));
        buttons.setAttribute("button_padding", String.valueOf(navigation.getSpacingBtn()));
        // The buttons element and its background are already attached under the navigation element
        // at this point.
        return parent;
    }

    /**
     * Chosen at compile time when the value's static type is String; the value is passed to JDOM
     * unchanged.
     */
    protected final Element setAttribute(Element e, String name, String value) {
        e.setAttribute(name, value);
        return e;
    }

    /**
     * Applies String.valueOf, so a null reference is written as the text "null".
     */
    protected final Element setAttribute(Element e, String name, Object value) {
        e.setAttribute(name, String.valueOf(value));
        return e;
    }

    /**
     * A double is formatted through String.valueOf, so 0.5 becomes "0.5" and 1 becomes "1.0".
     */
    protected final Element setAttribute(Element e, String name, double value) {
        e.setAttribute(name, String.valueOf(value));
        return e;
    }

    /**
     * Appends the new element after existing children, so sibling order in the output follows call
     * order.
     */
    protected Element addChildElement(String childName, Element parent) {
        Element child = new Element(childName);
        parent.addContent(child);
        return child;
    }

    /**
     * One attribute element per map entry, in the map's iteration order, with the key as name and
     * the value as text content.
     */
    protected Element buildAttributes(Element parent, Map<String, String> attrs) {
        Element attributes = addChildElement("attributes", parent);
        for(Map.Entry<String, String> entry : attrs.entrySet()) {
            Element at = addChildElement("attribute", attributes);
            at.setAttribute("name", entry.getKey());
            at.addContent(entry.getValue());
        }

        return attributes;
    }

    /**
     * Reports only the stored flag, not whether DEBUG will force pretty output.
     */
    protected boolean isXmlIsPretty() {
        return xmlIsPretty;
    }

    protected void setXmlIsPretty(boolean xmlIsPretty) {
        this.xmlIsPretty = xmlIsPretty;
    }

    /**
     * A new SimpleDateFormat is created on every call and date is formatted without a null check,
     * so callers test the date first.
     */
    protected String getDateString(Date date, String formatDate) {
        // Both null and empty select year-month-day, so callers can pass either to get the
        // default.
        if(formatDate == null || formatDate.isEmpty())
            formatDate = "yyyy-MM-dd";
        SimpleDateFormat format = new SimpleDateFormat(formatDate);
        return format.format(date);
    }

    /**
     * Public and non-final, so it can also be changed at runtime; it applies to all builders at
     * once.
     */
    public static boolean DEBUG;

    static  {
        // Boolean.parseBoolean is true only for "true" in any letter case, so a missing or other
        // value leaves DEBUG false.
        DEBUG = Boolean.parseBoolean(System.getProperty("com.cyvonia.gantt.debug"));
    }
}
