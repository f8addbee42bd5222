/*
 * Adds nothing to GeneralBasicDataDomain; all behaviour behind ICommonLinksDomain is inherited.
 */
package org.evlaren.officesystem.personaloffice.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class CommonLinksDomain extends GeneralBasicDataDomain implements ICommonLinksDomain {
    public CommonLinksDomain() {
    }
}
