package contoso;

import java.beans.BeanDescriptor;
import java.beans.SimpleBeanInfo;

/** Stand-in for the CONTOSO vendor's bean info: names ContosoEntryCustomizer for ContosoEntry. */
public class ContosoEntryBeanInfo extends SimpleBeanInfo
{
	public BeanDescriptor getBeanDescriptor()
	{
		return(new BeanDescriptor(ContosoEntry.class, ContosoEntryCustomizer.class));
	}
}
