/*
 * Describes a chart title: its text, alignment, rotation angle, position and font. A new title is
 * centred, at angle 0, placed at the top, uses a black font of size 18 and has empty content.
 * Setters store values without checking them against the constants, and they raise no change
 * events. Listener registration goes to a per-instance PropertySyncSupport, the sync-source
 * callbacks do nothing, and load and save leave the title unchanged.
 */
package com.cyvonia.xgantt.model.common;

import com.cyvonia.xlib.ISyncRequestor;
import com.cyvonia.xlib.ISyncSource;
import com.cyvonia.xlib.utils.PropertySyncSupport;

import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.jdom.Element;

public class Title implements Serializable, Cloneable, ISyncSource {
	private static final long serialVersionUID = 4358871806878573331L;
	// 属性变化
	private PropertySyncSupport propertyChanges = new PropertySyncSupport(this);

	// 位置值
	public static final String Position_Top = "Top";
	/**
	 * The position names are plain strings, and setPosition accepts any string, not only these
	 * four.
	 */
	public static final String Position_Bottom = "Bottom";
	public static final String Position_Left = "Left";
	public static final String Position_Right = "Right";
	
	// 角度值
	public static final int Angle_Value_0 = 0;
	/**
	 * The angle constants are the quarter turns in degrees, but setAngle stores any int, such as
	 * 45 or -90, unchecked.
	 */
	public static final int Angle_Value_90 = 90;
	public static final int Angle_Value_180 = 180;
	public static final int Angle_Value_270 = 270;
	
	// 对齐
	private String align = Align.Align_Center;

	// 角度
	private int angle = Angle_Value_0;

	// 位置
	private String position = Position_Top;

	// 标题字体
	private GanttFont font = new GanttFont();

	// 标题内容
	private String content;

	// constructor
	public Title() {
		super();
		// The font is set up here instead of at its declaration, so every Title, clones included,
		// begins with size 18 and black (0, 0, 0) before clone(Title) replaces it.
		font.setSize(18);
		font.setColor(new ColorRGB(0, 0, 0));
		// Starting from "" means getContent returns a non-null string until setContent is given
		// null.
		content = "";
	}

	public String getAlign() {
		return align;
	}

	public void setAlign(String align) {
		// Align takes the Align names and defaults to Align_Center; any other string is stored too.
		this.align = align;
	}

	public int getAngle() {
		return angle;
	}

	public void setAngle(int angle) {
		this.angle = angle;

	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		// Any string is stored as given, null included.
		this.position = position;

	}

	public GanttFont getFont() {
		return font;
	}

	public void setFont(GanttFont font) {
		this.font = font;

	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public void getProperty(String property, ISyncRequestor requestor) {

	}

	@Override
	public String getSourceType() {

		return null;
	}

	@Override
	public void getSyncData(ISyncRequestor requestor) {

	}

	@Override
	public void reloadSyncData() {

	}

	@Override
	public void resetSyncData() {

	}

	@Override
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		propertyChanges.addPropertyChangeListener(listener);

	}

	@Override
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		propertyChanges.removePropertyChangeListener(listener);
	}

	public void load(Element node) {
        if(node == null) {
          return;
        }
      }
      
      public void save(Element node) {
        if(node == null) {
          return;
        }
      }
      
	/**
	 * 实现对象克隆的辅助方法 .
	 * 
	 * @param target
	 *            目标对象
	 */
	protected void clone(Title target) {
		// Shallow copy: the font is shared with the clone. Changing the clone's font size changes
		// this title's too.
		target.align = align;
		target.angle = angle;
		target.position = position;
		target.font = font;
		target.content = content;
	}

	/**
	 * Works through a new Title and the protected copier, so the result has its own
	 * PropertySyncSupport and no listeners carried over from this title.
	 */
	public Title clone() {
		// 根据设计原则，设计子类的clone()方法返回类型为本类，及返回值类型为子类。以保证子类调用时不需要转换父类类型。
		Title target = new Title();
		this.clone(target);
		return target;
	}
}
