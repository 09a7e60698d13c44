/*
 * Reads numbered vendor entries from the JavaPOS properties into three parallel arrays, then picks
 * the add and edit class names for one vendor name. Index i links the vendor key
 * jpos.config.vendor.i to jpos.config.Add.Class.i and jpos.config.Edit.Class.i. Both customizer
 * getters load the class named by the selected class name plus "BeanInfo" and create the
 * customizer class from the bean descriptor the Introspector returns. getCustomizerClassEdit uses
 * the edit class chosen by the most recent setData call, which the constructor or
 * getCustomizerClassAdd makes.
 */
package jpos.config.simple.editor;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.Introspector;

import jpos.config.JposEntry;
import jpos.util.DefaultProperties;

public class VendorBeansUtility {

	private String[] saVendorName;
	private String[] saAddClassName;
	private String[] saEditClassName;
	private String vendorName;
  private String AddClassName;
  private String EditClassName;
  DefaultProperties jposProp;
  JposEntry entry;

  public VendorBeansUtility(JposEntry entry) throws Exception {
		try {
      jposProp = new DefaultProperties();
      jposProp.loadJposProperties();

      String baseTitle = "jpos.config.vendor";
      int cnt = 0;
      String key = "";
      String vendorName = "";
      String addClassName = "";
      String editClassName = "";

      // vendor entries are numbered consecutively from 0
      while (jposProp.isPropertyDefined(baseTitle+"."+Integer.toString(cnt))) {
        // Counting stops at the first gap: if .0, .1 and .3 are defined, cnt becomes 2 and .3 is
        // never read.
        cnt++;
      }
      // All three arrays have length cnt and share index i, so a vendor's add and edit classes sit
      // at the same position as its name.
      saVendorName = new String[cnt];
      saAddClassName = new String[cnt];
      saEditClassName = new String[cnt];

      for (int i = 0; i < cnt; i++) {
        key = baseTitle + "." +Integer.toString(i);
        vendorName = jposProp.getPropertyString(key);
        addClassName = jposProp.getPropertyString("jpos.config.Add.Class" + "." +Integer.toString(i));
        editClassName = jposProp.getPropertyString("jpos.config.Edit.Class" + "." +Integer.toString(i));
        saVendorName[i] = vendorName;
        saAddClassName[i] = addClassName;
        saEditClassName[i] = editClassName;
      }

			// The entry's vendorName property chooses the initial add and edit class names.
			setData((String)entry.getPropertyValue("vendorName"));

		} catch (Exception e) {
			throw e;
    }
  }

  /**
   * Every vendor is scanned, so if two share a name the later one wins. If none matches, the
   * previous selection stays, which is null right after construction.
   */
  void setData(String vendorName) throws Exception {
		try {
      for (int i = 0; i < saVendorName.length; ++i) {
        if (saVendorName[i].equals(vendorName)) {
          this.AddClassName = saAddClassName[i];
          this.EditClassName = saEditClassName[i];
        }
      }
    } catch (Exception e) {
			throw e;
    }
  }

  /**
   * Counts only the consecutive vendor entries found by the constructor.
   */
  public int getVendorCount(){
		return saVendorName.length;
  }

	public String[] getVendorNames(){
		return saVendorName;
  }

	public String getVendorAddClassName(){
    return this.AddClassName;
  }

	public String getVendorEditClassName(){
		return this.EditClassName;
  }

  /**
   * Selects the vendor by vendorName first, which also changes the edit class name later used by
   * getCustomizerClassEdit.
   */
  public AbstractBeanCustomizer getCustomizerClassAdd(String vendorName) throws Exception {
    AbstractBeanCustomizer cmzer = null;
    setData(vendorName);
    try {
      // For example, an add class "a.B" loads "a.BBeanInfo".
      BeanInfo bi = Introspector.getBeanInfo(Class.forName(AddClassName + "BeanInfo"));
      BeanDescriptor bd = bi.getBeanDescriptor();
      // newInstance calls the no-argument constructor, and the cast throws ClassCastException
      // unless the customizer extends AbstractBeanCustomizer.
      cmzer = (AbstractBeanCustomizer)bd.getCustomizerClass().newInstance();
    }catch (Exception e) {
      throw e;
    }
    return cmzer;
  }

  public AbstractBeanCustomizer getCustomizerClassEdit() throws Exception {
    AbstractBeanCustomizer cmzer = null;
    try {
      BeanInfo bi = Introspector.getBeanInfo(Class.forName(EditClassName + "BeanInfo"));
      BeanDescriptor bd = bi.getBeanDescriptor();
      cmzer = (AbstractBeanCustomizer)bd.getCustomizerClass().newInstance();
    }catch (Exception e) {
      throw e;
    }
    return cmzer;

  }


}
