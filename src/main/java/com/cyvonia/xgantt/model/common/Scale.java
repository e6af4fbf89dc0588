package com.cyvonia.xgantt.model.common;

import com.cyvonia.xlib.ISyncRequestor;
import com.cyvonia.xlib.ISyncSource;
import com.cyvonia.xlib.utils.PropertySyncSupport;

import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.jdom.Element;

/**
 * Settings of the time-axis ruler: layer count, full start/end range, shown range, bottom line,
 * height and the lunar-calendar flag.
 */
public class Scale implements Serializable, Cloneable, ISyncSource {

	/**
	 * serialVersionUID: The serialVersionUID
	 */
	private static final long serialVersionUID = 5011413838415012240L;
	
	// 属性变化
	private PropertySyncSupport propertyChanges = new PropertySyncSupport(this);
	// 背景
	private BackGround background = new BackGround();
	
	// 时间轴标尺的层数
	private int floorTimeLine = 2;
	// 起点时间
	private java.util.Date start = null;
	
	// 终点时间
	private java.util.Date end = null;
	
	// 显示起始时间
	private java.util.Date showStart = null;
	
	// 显示终点时间
	private java.util.Date showEnd = null;
	
	// 底部线
	private Line bottomLine = null;
	
	// 标尺高度
	private double height = 50;
	
	// 判断使用农历的标记
	private boolean isChineseStyle = false;

	// constructor
	public Scale() {
	}

	/**
	 * @return the isChineseStyle
	 */
	public boolean isChineseStyle() {
		return isChineseStyle;
	}

	/**
	 * @param isChineseStyle the isChineseStyle to set
	 */
	public void setChineseStyle(boolean isChineseStyle) {
		this.isChineseStyle = isChineseStyle;
	}

	/**
	 * @return the background
	 */
	public BackGround getBackground() {
		return background;
	}

	/**
	 * @param background the background to set
	 */
	public void setBackground(BackGround background) {
		// Accepts null, which replaces the default BackGround.
		this.background = background;
	}

	/**
	 * @return the floorTimeLine
	 */
	public int getFloorTimeLine() {
		return floorTimeLine;
	}

	/**
	 * @param floorTimeLine the floorTimeLine to set
	 */
	public void setFloorTimeLine(int floorTimeLine) {
		// Defaults to two layers; any int is stored as given.
		this.floorTimeLine = floorTimeLine;
	}

	/**
	 * @return the start
	 */
	public java.util.Date getStart() {
		return start;
	}

	/**
	 * @param start the start to set
	 */
	public void setStart(java.util.Date start) {
		// Start and end stay null until set. Nothing here checks that start precedes end.
		this.start = start;
	}

	/**
	 * @return the end
	 */
	public java.util.Date getEnd() {
		return end;
	}

	/**
	 * @param end the end to set
	 */
	public void setEnd(java.util.Date end) {
		this.end = end;
	}

	/**
	 * @return the showStart
	 */
	public java.util.Date getShowStart() {
		return showStart;
	}

	/**
	 * @param showStart the showStart to set
	 */
	public void setShowStart(java.util.Date showStart) {
		// The shown range is not checked against start and end, nor for order.
		this.showStart = showStart;
	}

	/**
	 * @return the showEnd
	 */
	public java.util.Date getShowEnd() {
		return showEnd;
	}

	/**
	 * @param showEnd the showEnd to set
	 */
	public void setShowEnd(java.util.Date showEnd) {
		this.showEnd = showEnd;
	}

	/**
	 * @return the bottomLine
	 */
	public Line getBottomLine() {
		return bottomLine;
	}

	/**
     * @return the height
     */
    public double getHeight() {
        return height;
    }

    /**
     * @param height the height to set
     */
    public void setHeight(double height) {
        // Defaults to 50; zero or negative values are stored without a check.
        this.height = height;
    }

    /**
	 * @param bottomLine the bottomLine to set
	 */
	public void setBottomLine(Line bottomLine) {
		this.bottomLine = bottomLine;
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
	protected void clone(Scale target) {
		// Every field is copied by reference, the Dates included. Mutating a Date from getStart()
		// on the clone also changes this scale. The background and bottom line are shared as well.
		target.background = background;
		target.floorTimeLine = floorTimeLine;
		target.start = start;
		target.end = end;
		target.showStart = showStart;
		target.showEnd = showEnd;
		target.bottomLine = bottomLine;
		target.height = height;
		target.isChineseStyle = isChineseStyle;
	}

	/**
	 * Covariant return spares callers a cast; the field copy is done by clone(Scale).
	 */
	public Scale clone() {
		// 根据设计原则，设计子类的clone()方法返回类型为本类，及返回值类型为子类。以保证子类调用时不需要转换父类类型。
		Scale target = new Scale();
		this.clone(target);
		return target;
	}
}
