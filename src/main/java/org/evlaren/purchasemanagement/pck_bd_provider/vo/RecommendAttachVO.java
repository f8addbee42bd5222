package org.evlaren.purchasemanagement.pck_bd_provider.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * An attachment row that belongs to one supplier recommendation through its parent reference.
 */
public class RecommendAttachVO extends AttachmentVO
{
	/**
	 * 父
	 */
	private ProviderRecommendVO parent;

	/**
	 * @return the parent
	 */
	public ProviderRecommendVO getParent()
	{
		// Returns null until setParent has been called. This class never sets the reference
		// itself.
		return parent;
	}

	/**
	 * @param parent the parent to set
	 */
	public void setParent(ProviderRecommendVO parent)
	{
		this.parent = parent;
	}

}
