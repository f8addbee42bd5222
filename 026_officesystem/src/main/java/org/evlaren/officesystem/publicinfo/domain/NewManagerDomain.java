package org.evlaren.officesystem.publicinfo.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class NewManagerDomain extends GeneralBasicDataDomain implements INewManagerDomain
{
}
