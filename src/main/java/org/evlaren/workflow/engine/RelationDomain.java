/*
 * Tracks quantities carried from source data objects to destination data objects through
 * RelationVO links, which each destination holds under the add-info key "relationVOs". The
 * dealQuantity methods copy the destination's current header and detail-line quantities onto those
 * links, and drop links to lines whose operation status is 3. judgeQuantity and closeQuantity add
 * up link quantities per source object, detail line and property, merging links already stored
 * through RelationDao for generation type 2. They compare those sums with the source quantities,
 * either to reject the save or to mark sources "close" or "valid". closeQuantity then may call a
 * configured business service and closes related mail records.
 */
package org.evlaren.workflow.engine;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.commons.beanutils.PropertyUtils;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.ServiceDispatcher;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.vo.IHdVoucherVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.workflow.core.RelationVO;
import org.evlaren.workflow.core.WfVoucherRelation;
import org.evlaren.workflow.domain.IWfBizDomain;

/**
 * Uses the inherited login number for the DAO, the metadata class lookup and the service
 * dispatcher, and the inherited domain lookup to reach the mail domain.
 */
public class RelationDomain extends BfpDomain {

	/**
	 * Cached on first use by getRelationDao and assigned nowhere else in this class.
	 */
	private RelationDao relationDao;

	/**
	 * Reads the links each destination already holds under "relationVOs" and does not load them,
	 * unlike the single-object overload; the quantities are refreshed in place on those links.
	 */
	public Collection dealQuantity(Collection destDataVOs) throws BfpException {

		try {
			Iterator itDestDataVOs = destDataVOs.iterator();
			while (itDestDataVOs.hasNext()) {
				IBfpValueObject destDataVO = (IBfpValueObject) itDestDataVOs.next();

				MClass destMClass = destDataVO.getMClass();
				for (int i = 0; i < destMClass.getMPropertyList().size(); i++) {
					MProperty property = destMClass.getMPropertyList().get(i);
					// A header quantity property: its value is copied onto the links whose
					// destination object and destination property both match, so each such link
					// holds the quantity the destination currently has.
					if (property.isQty()) {
						BigDecimal big2 = (BigDecimal) PropertyUtils.getProperty(destDataVO, property.getCode());

						Collection relationVOs = (Collection) destDataVO.getAddInfo("relationVOs");
						Iterator itRelationVOs = relationVOs.iterator();
						while (itRelationVOs.hasNext()) {
							RelationVO relationVO = (RelationVO) itRelationVOs.next();
							if (relationVO.getDestDataVOOid().equals(destDataVO.getOid()) && relationVO.getDestMProperyOid().equals(property.getOid())) {
								relationVO.setQuantity(big2);
							}
						}
					}

					// Association kind 2 marks a property whose value is a set of detail lines;
					// the related class's quantity properties are then matched against the links
					// of each line.
					if (property.getMRelation() != null && property.getMRelation().getMAssociationKindCon() == 2) {
						MClass srcDetailMClass = property.getMRelation().getMClass();
						for (int j = 0; j < srcDetailMClass.getMPropertyList().size(); j++) {
							MProperty srcDetailProperty = srcDetailMClass.getMPropertyList().get(j);
							if (srcDetailProperty.isQty()) {
								// The destination is cast to IHdVO to read the lines stored under
								// the detail property's code.
								IHdVO hdVO = (IHdVO) destDataVO;
								Collection srcDataDetailVOs = hdVO.getLine(property.getCode());
								Iterator itsrcDataDetailVOs = srcDataDetailVOs.iterator();
								while (itsrcDataDetailVOs.hasNext()) {
									IBfpValueObject detailVO = (IBfpValueObject) itsrcDataDetailVOs.next();
									// The link list is re-read for every line, so removals made
									// for an earlier line are already reflected here.
									Collection relationVOs = (Collection) destDataVO.getAddInfo("relationVOs");
									Iterator itRelationVOs = relationVOs.iterator();
									while (itRelationVOs.hasNext()) {
										RelationVO relationVO = (RelationVO) itRelationVOs.next();
										if (relationVO.getDestDataVOOid().equals(destDataVO.getOid()) && relationVO.getDestDataDetailVOOid() != null
												&& relationVO.getDestDataDetailVOOid().equals(detailVO.getOid())
												&& relationVO.getDestMProperyOid().equals(srcDetailProperty.getOid())) {

											// 明细数据被删除
											if (detailVO.getOprStatus() == 3) {
												// Removing through the iterator drops the link from
												// the destination's own list, so the later summing
												// in judgeQuantity and closeQuantity no longer
												// counts it.
												itRelationVOs.remove();
												continue;
											}
											BigDecimal big2 = (BigDecimal) PropertyUtils.getProperty(detailVO, srcDetailProperty.getCode());
											relationVO.setQuantity(big2);
										}
									}
								}
							}
						}
					}

				}
			}
			// The same collection is returned; only the links inside its elements were changed.
			return destDataVOs;
		} catch (Exception e) {
			// BfpException passes through unchanged; anything else, such as a reflection failure
			// from PropertyUtils or a ClassCastException, is wrapped into a BfpException.
			if (e instanceof BfpException) {
				throw (BfpException) e;
			} else {
				throw new BfpException(e);
			}
		}
	}

	/**
	 * Sums issued quantities over all destinations, compares them with each source quantity and
	 * throws a BfpException when a limit is exceeded, which stops the caller's save.
	 */
	public void judgeQuantity(WfVoucherRelation wfVoucherRelation, Collection srcDataVOs, Collection destDataVOs) throws BfpException {
		// Generation type 1 returns at once, so no quantity limit applies to it.
		if (wfVoucherRelation.getGenType() == 1) {
			return;
		}
		// Holds the relation's close floor level, which bounds both the header difference and the
		// detail-line ratio below.
		float closeUpLevel = wfVoucherRelation.getCloseFloorLevel();
		// Maps source object oid + source detail oid + source property oid, concatenated as
		// strings, to the summed link quantity; it spans all destinations, so links from several
		// destinations of one source add up.
		HashMap desths = new HashMap();
		// //获取过滤后的destDataVOs 开始
		Iterator itDestDataVOs = destDataVOs.iterator();
		while (itDestDataVOs.hasNext()) {
			IBfpValueObject destDataVO = (IBfpValueObject) itDestDataVOs.next();
			Collection relationVOs = (Collection) destDataVO.getAddInfo("relationVOs");
			ArrayList allRealtionVOs = new ArrayList();
			ArrayList tempRelationVOs = new ArrayList();
			// For generation type 2, links already stored for the same source object and line are
			// merged in, so stored quantities count toward the sum as well.
			if (wfVoucherRelation.getGenType() == 2) {
				Iterator itRelationVOs = relationVOs.iterator();
				while (itRelationVOs.hasNext()) {
					RelationVO relationVO = (RelationVO) itRelationVOs.next();
					// Detail oids longer than 18 characters are cut to their first 18 before both
					// the duplicate check and the DAO lookup, and the link itself keeps the
					// shortened value.
					if (relationVO.getSrcDataDetailVOOid().length() > 18)
						relationVO.setSrcDataDetailVOOid(relationVO.getSrcDataDetailVOOid().substring(0, 18));
					// b stays true only for the first link with a given source object and line in
					// this destination, so the DAO is queried once per such pair.
					boolean b = true;
					Iterator itRelationVOs1 = tempRelationVOs.iterator();
					while (itRelationVOs1.hasNext()) {
						RelationVO relationVO1 = (RelationVO) itRelationVOs1.next();
						if (relationVO.getSrcDataVOOid().equals(relationVO1.getSrcDataVOOid()) && relationVO.getSrcDataDetailVOOid().equals(relationVO1.getSrcDataDetailVOOid())){
							b = false;
							break;
						}
					}
					tempRelationVOs.add(relationVO);
					if (b) {
						Collection oldRelationVOs = getRelationDao().find(wfVoucherRelation.getSrcClass().getCode(), wfVoucherRelation.getTargetClass().getCode(), relationVO.getSrcDataVOOid(), relationVO.getSrcDataDetailVOOid());
						if (oldRelationVOs != null && !oldRelationVOs.isEmpty()) {
							Iterator it = oldRelationVOs.iterator();
							while (it.hasNext()) {
								RelationVO oldrelationVO = (RelationVO) it.next();
								boolean bb = true;
								Iterator itRelationVOs11 = relationVOs.iterator();
								while (itRelationVOs11.hasNext()) {
									RelationVO relationVO1 = (RelationVO) itRelationVOs11.next();
									// A stored relation that is already among this destination's
									// own relations is skipped, since those are added below.
									if (oldrelationVO.getOid().equals(relationVO1.getOid())){
										bb= false;
										break;
									}
								}
								if (bb)
									allRealtionVOs.add(oldrelationVO);
							}
						}
					}
				}
			}
			// Each of the destination's own links is summed once here, on top of the stored ones
			// collected above.
			allRealtionVOs.addAll(relationVOs);
			Iterator itRelationVOs = allRealtionVOs.iterator();
			while (itRelationVOs.hasNext()) {
				RelationVO relationVO = (RelationVO) itRelationVOs.next();
				// For a link with a null detail oid, concatenation inserts the text "null", e.g.
				// S1, null, P1 gives "S1nullP1", the same form the header lookups build.
				String key = relationVO.getSrcDataVOOid() + relationVO.getSrcDataDetailVOOid() + relationVO.getSrcMProperyOid();
				// The first quantity for a key is stored as is; later ones are added with
				// BigDecimal.add, e.g. 3 and 4 for one key give 7.
				if (desths.get(key) == null) {
					desths.put(key, relationVO.getQuantity());
				} else {
					BigDecimal big = (BigDecimal) desths.get(key);
					big = big.add(relationVO.getQuantity());
					desths.put(key, big);
				}
			}
		}
		// //获取过滤后的destDataVOs 结束
		try {
			// A null source collection skips the comparison, so only the summing above has run.
			if (srcDataVOs != null) {
				Iterator itSrcDataVOs = srcDataVOs.iterator();
				while (itSrcDataVOs.hasNext()) {
					IBfpValueObject srcDataVO = (IBfpValueObject) itSrcDataVOs.next();
					MClass srcMClass = srcDataVO.getMClass();
					for (int i = 0; i < srcMClass.getMPropertyList().size(); i++) {
						MProperty property = srcMClass.getMPropertyList().get(i);
						if (property.isQty()) {
							// The header lookup appends the property oid, matching the keys of
							// the sums above.
							BigDecimal big1 = (BigDecimal) desths.get(srcDataVO.getOid() + null + property.getOid());
							BigDecimal big2 = (BigDecimal) PropertyUtils.getProperty(srcDataVO, property.getCode());
							// Throws when the source quantity minus the summed issued quantity is
							// above the close floor level, e.g. source 10, issued 7 and level 2
							// gives 3 > 2. With no issued sum the header is not checked.
							if (big1 != null && big2.subtract(big1).floatValue() > closeUpLevel) {
								throw new BfpException("不满足开单量，请重新维护!");
							}
						}

						if (property.getMRelation() != null && property.getMRelation().getMAssociationKindCon() == 2) {
							MClass srcDetailMClass = property.getMRelation().getMClass();
							for (int j = 0; j < srcDetailMClass.getMPropertyList().size(); j++) {
								MProperty srcDetailProperty = srcDetailMClass.getMPropertyList().get(j);
								if (srcDetailProperty.isQty()) {
									IHdVO hdVO = (IHdVO) srcDataVO;
									Collection srcDataDetailVOs = hdVO.getLine(property.getCode());
									Iterator itsrcDataDetailVOs = srcDataDetailVOs.iterator();
									while (itsrcDataDetailVOs.hasNext()) {
										IBfpValueObject detailVO = (IBfpValueObject) itsrcDataDetailVOs.next();
										// Built the same way as the sum keys, so only links
										// pointing at this source line and detail property are
										// counted.
										BigDecimal big1 = (BigDecimal) desths.get(srcDataVO.getOid() + detailVO.getOid() + srcDetailProperty.getOid());
										BigDecimal big2 = (BigDecimal) PropertyUtils.getProperty(detailVO, srcDetailProperty.getCode());
										// A further quantity kept in the line's add-info under
										// "useqty"; when it, the sum or the line quantity is
										// missing, the line is not checked.
										BigDecimal big3 = (BigDecimal) detailVO.getAddInfo("useqty");

										if (big1 != null && big2 != null && big3 != null) {
											if (((big1.floatValue() + (big2.floatValue() - big3.floatValue())) / big2.floatValue()) > closeUpLevel) {
												throw new BfpException("不满足开单量，请重新维护!");
											}
										}
									}
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			if (e instanceof BfpException) {
				throw (BfpException) e;
			} else {
				throw new BfpException(e);
			}
		}
	}

	/**
	 * 关闭
	 */
	public void closeQuantity(WfVoucherRelation wfVoucherRelation, Collection srcDataVOs, Collection destDataVOs) throws BfpException {
		// Without a relation, or for generation type 1, every source is marked "close" without
		// looking at quantities; the mail step below still runs, and so does the close service
		// when a relation is given.
		if (wfVoucherRelation == null || wfVoucherRelation.getGenType() == 1) {
			Iterator itSrcDataVOs = srcDataVOs.iterator();
			while (itSrcDataVOs.hasNext()) {
				IBfpValueObject srcDataVO = (IBfpValueObject) itSrcDataVOs.next();
				srcDataVO.setAddInfo("status", "close");
				
			}
		}else{
			// Holds the relation's close up level; a level of 0 skips the whole quantity pass and
			// leaves the sources' status untouched, which the mail step treats like "close" if no
			// status is present.
			float closeFloorLevel = wfVoucherRelation.getCloseUpLevel();
			if (closeFloorLevel != 0) {
				HashMap desths = new HashMap();
				// //获取过滤后的destDataVOs 开始
				Iterator itDestDataVOs = destDataVOs.iterator();
				while (itDestDataVOs.hasNext()) {
					IBfpValueObject destDataVO = (IBfpValueObject) itDestDataVOs.next();
					Collection relationVOs = (Collection) destDataVO.getAddInfo("relationVOs");
					ArrayList allRealtionVOs = new ArrayList();
					// Unlike judgeQuantity, the destination's own links are placed first and
					// stored links are checked against this growing list by oid, so a stored link
					// found through several source pairs is added only once.
					allRealtionVOs.addAll(relationVOs);
					if (wfVoucherRelation.getGenType() == 2) {
						ArrayList tempRelationVOs = new ArrayList();
						Iterator itRelationVOs = relationVOs.iterator();
						while (itRelationVOs.hasNext()) {
							RelationVO relationVO = (RelationVO) itRelationVOs.next();
							if (relationVO.getSrcDataDetailVOOid().length() > 18)
								relationVO.setSrcDataDetailVOOid(relationVO.getSrcDataDetailVOOid().substring(0, 18));
							boolean b = true;
							Iterator itRelationVOs1 = tempRelationVOs.iterator();
							while (itRelationVOs1.hasNext()) {
								RelationVO relationVO1 = (RelationVO) itRelationVOs1.next();
								if (relationVO.getSrcDataVOOid().equals(relationVO1.getSrcDataVOOid()) && relationVO.getSrcDataDetailVOOid().equals(relationVO1.getSrcDataDetailVOOid())){
									b = false;
									break;
								}
							}
							tempRelationVOs.add(relationVO);
							if (b) {
								Collection oldRelationVOs = getRelationDao().find(wfVoucherRelation.getSrcClass().getCode(), wfVoucherRelation.getTargetClass().getCode(), relationVO.getSrcDataVOOid(), relationVO.getSrcDataDetailVOOid());
								if (oldRelationVOs != null && !oldRelationVOs.isEmpty()) {
									Iterator it = oldRelationVOs.iterator();
									while (it.hasNext()) {
										RelationVO temp = (RelationVO) it.next();
										boolean alreadyAdded = false;
										Iterator allRealtionIte = allRealtionVOs.iterator();
										while(allRealtionIte.hasNext()){
											RelationVO allRealtionVO = (RelationVO) allRealtionIte.next();
											if(allRealtionVO.getOid().equals(temp.getOid())){
												alreadyAdded = true;
												break;
											}
										}
										if(!alreadyAdded){
											allRealtionVOs.add(temp);
										}
									}
								}
							}
						}
					}
					// Sums into keys of the same form as in judgeQuantity: source oid, detail oid
					// ("null" when absent) and source property oid.
					Iterator itRelationVOs = allRealtionVOs.iterator();
					while (itRelationVOs.hasNext()) {
						RelationVO relationVO = (RelationVO) itRelationVOs.next();
						String key = relationVO.getSrcDataVOOid() + relationVO.getSrcDataDetailVOOid() + relationVO.getSrcMProperyOid();
						if (desths.get(key) == null) {
							desths.put(key, relationVO.getQuantity());
						} else {
							BigDecimal big = (BigDecimal) desths.get(key);
							big = big.add(relationVO.getQuantity());
							desths.put(key, big);
						}
					}
				}
				// //获取过滤后的destDataVOs 结束
				try {
					Iterator itSrcDataVOs = srcDataVOs.iterator();
					while (itSrcDataVOs.hasNext()) {
						IBfpValueObject srcDataVO = (IBfpValueObject) itSrcDataVOs.next();
						MClass srcMClass = srcDataVO.getMClass();
						for (int i = 0; i < srcMClass.getMPropertyList().size(); i++) {
							MProperty property = srcMClass.getMPropertyList().get(i);
							if (property.isQty()) {
								BigDecimal big1 = (BigDecimal) desths.get(srcDataVO.getOid() + null + property.getOid());
								BigDecimal big2 = (BigDecimal) PropertyUtils.getProperty(srcDataVO, property.getCode());
								// The header is closed only when an issued sum exists and either
								// ratio >= level or the sum is not above zero.
								if (big1 != null && (big1.floatValue() / big2.floatValue() >= closeFloorLevel || big1.floatValue() <= 0.0f)) {
									// E.g. issued 9 of 10 at level 0.9 gives 0.9 >= 0.9 and
									// closes; issued 8 gives 0.8 and leaves the status as it was.
									srcDataVO.setAddInfo("status", "close");
									}
							}

							if (property.getMRelation() != null && property.getMRelation().getMAssociationKindCon() == 2) {
								// b drops to false as soon as one line of a detail property is
								// below the level or has no issued sum, and then stays false for
								// the remaining detail properties.
								boolean b = true;
								MClass srcDetailMClass = property.getMRelation().getMClass();
								for (int j = 0; j < srcDetailMClass.getMPropertyList().size(); j++) {
									MProperty srcDetailProperty = srcDetailMClass.getMPropertyList().get(j);
									if (srcDetailProperty.isQty()) {
										IHdVO hdVO = (IHdVO) srcDataVO;
										Collection srcDataDetailVOs = hdVO.getLine(property.getCode());
										Iterator itsrcDataDetailVOs = srcDataDetailVOs.iterator();
										while (itsrcDataDetailVOs.hasNext()) {
											IBfpValueObject detailVO = (IBfpValueObject) itsrcDataDetailVOs.next();
											BigDecimal big1 = (BigDecimal) desths.get(srcDataVO.getOid() + detailVO.getOid() + srcDetailProperty.getOid());
											BigDecimal big2 = (BigDecimal) PropertyUtils.getProperty(detailVO, srcDetailProperty.getCode());
											// The empty branch means the line is fully issued;
											// break leaves only the loop over this property's
											// lines, not the loop over detail properties.
											if (big1 != null && (big1.floatValue() / big2.floatValue() >= closeFloorLevel || big1.floatValue() <= 0.0f)) {
												
											}else{
												b = false;
												break;
											}
										}
									}
								}
								// Any unfinished line sets "valid", while fully issued lines leave
								// whatever status the header check produced. Properties are walked
								// in class order, so a header "close" set by a later property
								// would overwrite this "valid".
								if (!b){
									srcDataVO.setAddInfo("status", "valid");
								}
							}
						}
					}
				} catch (Exception e) {
					if (e instanceof BfpException) {
						throw (BfpException) e;
					} else {
						throw new BfpException(e);
					}
				}
			}
		
		}
		// Runs after the statuses are set whenever a close business service is configured, passing
		// the source and destination collections as two Collection-typed parameters to that
		// service code through the dispatcher bean.
		if (wfVoucherRelation != null && wfVoucherRelation.getCloseBusinessService() != null) {
			ServiceDispatcher serviceDispatcher = (ServiceDispatcher) BeanFactoryUtil._singleton().getBean("serviceDispatcher");

			ArrayList serviceParams = new ArrayList();

			ServiceParam serviceParam1 = new ServiceParam();
			serviceParam1.setParamType(Collection.class);
			serviceParam1.setParam(srcDataVOs);
			ServiceParam serviceParam2 = new ServiceParam();
			serviceParam2.setParamType(Collection.class);
			serviceParam2.setParam(destDataVOs);

			serviceParams.add(serviceParam1);
			serviceParams.add(serviceParam2);

			serviceDispatcher.serviceInvoker(getLoginNo(), wfVoucherRelation.getCloseBusinessService().getCode(), serviceParams);
		}
		//电子邮件跟着单据走
		Iterator it1 = srcDataVOs.iterator();
		while(it1.hasNext()){
			IBfpValueObject srcDataVO = (IBfpValueObject) it1.next();
			// A missing status counts like "close": the mail records tied to the source oid are
			// closed for the current activity's name.
			if(srcDataVO.getAddInfo().get("status")==null || "close".equals(srcDataVO.getAddInfo().get("status"))){
				((IWfBizDomain)this.getDomain("wfBizMail")).closeWfBizMailStatus(srcDataVO.getOid(),this.getActivity().getName());
				// When the source carries a mail object, each destination carrying a mail with the
				// same oid gets that mail's status set to "close"; a null source mail oid matches
				// nothing.
				if(srcDataVO.getAddInfo("bizMail")!=null){
					String moid = ((IBfpValueObject)srcDataVO.getAddInfo("bizMail")).getOid();
					Iterator  it2 = destDataVOs.iterator();
					while(it2.hasNext()){
						IBfpValueObject dvo = (IBfpValueObject)it2.next();
						IBfpValueObject mail = (IBfpValueObject)dvo.getAddInfo("bizMail");
						if(mail!=null && moid!=null && moid.equals((mail.getOid()))){
							mail.setAddInfo("status", "close");
						}
					}
				}
			}
		}
		
	}
	
	
	
	/**
	 * These four methods delegate straight to the DAO, which carries the login number set when it
	 * was first fetched.
	 */
	public void insert(RelationVO relationVO) throws SysException, BfpException {
		getRelationDao().insert(relationVO);
	}

	public void remove(RelationVO relationVO) throws SysException {
		getRelationDao().remove(relationVO);
	}

	public void update(RelationVO relationVO) throws SysException {
		getRelationDao().update(relationVO);
	}

	public void removeByDestData(String srcMClassCode, String destMClassCode, String destDataVOOid) throws SysException {
		getRelationDao().removeByDestData(srcMClassCode, destMClassCode, destDataVOOid);
	}

	/**
	 * Fetches the DAO bean once and hands it the login number of that moment; later calls reuse
	 * the cached instance without setting the login number again.
	 */
	private RelationDao getRelationDao() {
		if (relationDao == null) {
			relationDao = (RelationDao) BeanFactoryUtil._singleton().getBean("relationDao");
			relationDao.setLoginNo(getLoginNo());
		}
		return relationDao;
	}

	// 从目标数据中获取关系,并计算数量
	public IBfpValueObject dealQuantity(IBfpValueObject destDataVO) throws BfpException {

		// Loads the destination's stored links, then refreshes their quantities the same way as
		// the collection overload; a destination that is not an IHdVoucherVO fails with a
		// ClassCastException wrapped into a BfpException.
		try {
			IHdVoucherVO hdVoucherVO = (IHdVoucherVO) destDataVO;
			MClassDomain mClassDomain = (MClassDomain) BeanFactoryUtil._singleton().getBean("mClassDomain");
			// The source class is found by the class oid the destination records; when none is
			// found the object is returned without any "relationVOs" add-info set.
			MClass srcMClass = (MClass) mClassDomain.findAllByPrimaryKey(getLoginNo(), hdVoucherVO.getSrcMClassOid());

			if (srcMClass == null) {
				return destDataVO;
			}

			MClass destMClass = (MClass) mClassDomain.findAllByCode(getLoginNo(), destDataVO.getMClassCode());
			Collection oldRelationVOs = getRelationDao().findByDestData(srcMClass.getCode(), destMClass.getCode(), destDataVO.getOid());
			// Stored even when null or empty, so callers see what was loaded; with no links the
			// method returns right after.
			destDataVO.setAddInfo("relationVOs", oldRelationVOs);
			if (oldRelationVOs == null || oldRelationVOs.isEmpty()) {
				return destDataVO;
			}
			// From here on the steps match the collection overload: header quantities go onto
			// matching links, detail quantities onto line links, and links of lines with operation
			// status 3 are removed.
			for (int i = 0; i < destMClass.getMPropertyList().size(); i++) {
				MProperty property = destMClass.getMPropertyList().get(i);
				if (property.isQty()) {
					BigDecimal big2 = (BigDecimal) PropertyUtils.getProperty(destDataVO, property.getCode());
					Collection relationVOs = (Collection) destDataVO.getAddInfo("relationVOs");
					Iterator itRelationVOs = relationVOs.iterator();
					while (itRelationVOs.hasNext()) {
						RelationVO relationVO = (RelationVO) itRelationVOs.next();
						if (relationVO.getDestDataVOOid().equals(destDataVO.getOid()) && relationVO.getDestMProperyOid().equals(property.getOid())) {
							relationVO.setQuantity(big2);
						}
					}
				}
				if (property.getMRelation() != null && property.getMRelation().getMAssociationKindCon() == 2) {
					MClass srcDetailMClass = property.getMRelation().getMClass();
					for (int j = 0; j < srcDetailMClass.getMPropertyList().size(); j++) {
						MProperty srcDetailProperty = srcDetailMClass.getMPropertyList().get(j);
						if (srcDetailProperty.isQty()) {
							IHdVO hdVO = (IHdVO) destDataVO;
							Collection srcDataDetailVOs = hdVO.getLine(property.getCode());
							Iterator itsrcDataDetailVOs = srcDataDetailVOs.iterator();
							while (itsrcDataDetailVOs.hasNext()) {
								IBfpValueObject detailVO = (IBfpValueObject) itsrcDataDetailVOs.next();
								Collection relationVOs = (Collection) destDataVO.getAddInfo("relationVOs");
								Iterator itRelationVOs = relationVOs.iterator();
								while (itRelationVOs.hasNext()) {
									RelationVO relationVO = (RelationVO) itRelationVOs.next();
									if (relationVO.getDestDataVOOid().equals(destDataVO.getOid()) && relationVO.getDestDataDetailVOOid() != null
											&& relationVO.getDestDataDetailVOOid().equals(detailVO.getOid())
											&& relationVO.getDestMProperyOid().equals(srcDetailProperty.getOid())) {

										// 明细数据被删除
										if (detailVO.getOprStatus() == 3) {
											// Removal drops the link from the list just stored
											// under "relationVOs".
											itRelationVOs.remove();
											continue;
										}
										BigDecimal big2 = (BigDecimal) PropertyUtils.getProperty(detailVO, srcDetailProperty.getCode());
										relationVO.setQuantity(big2);
									}
								}
							}
						}
					}
				}

			}
			return destDataVO;
		} catch (Exception e) {
			if (e instanceof BfpException) {
				throw (BfpException) e;
			} else {
				throw new BfpException(e);
			}
		}
	}

}
