package org.evlaren.purchasemanagement.basismaterial.main;

import org.evlaren.web.template.main.ITreeBasicDataMain;

/**
 * 供应商资质
 * 
 *
 */
public interface ISupplierQualificationMntMain extends ITreeBasicDataMain {}
