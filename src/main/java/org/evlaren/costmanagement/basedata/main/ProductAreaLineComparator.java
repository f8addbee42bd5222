/*
 * Orders product area lines by the structure id of their project, using natural String ordering,
 * through one shared comparator instance.
 */
package org.evlaren.costmanagement.basedata.main;

import java.util.Comparator;

import org.evlaren.costmanagement.basedata.vo.ProductAreaLineVO;

public class ProductAreaLineComparator implements Comparator<ProductAreaLineVO> {
	
	private static ProductAreaLineComparator palc = null;

	/**
	 * Creates the shared instance on first call and returns that same instance on later calls.
	 */
	public static ProductAreaLineComparator instance() {
		if (palc == null) {
			palc = new ProductAreaLineComparator();
		}
		return palc;	
	}
	
	@Override
	public int compare(ProductAreaLineVO o1, ProductAreaLineVO o2) {
		// Both lines need a non-null project with a non-null struId, or the comparison throws a
		// NullPointerException.
		return o1.getProject().getStruId().compareTo(o2.getProject().getStruId());
	}
}
