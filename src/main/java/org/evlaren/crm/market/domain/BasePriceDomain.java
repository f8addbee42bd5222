/*
 * Keeps room low prices in step with base-price vouchers and answers the lookups the voucher
 * screens need. On write, after the superclass check, each line that names a room copies its
 * building, inner and room low prices onto the stored RoomVO; on unwrite those three prices are
 * set back to zero. The query methods run HQL through getBfpDao and mostly turn projected column
 * arrays into partly filled value objects: a project's newest sale parameter, rooms by oid or by
 * line, a building or room model by oid, base prices by building, and a count of valid base prices
 * covering a room.
 */
package org.evlaren.crm.market.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.market.vo.BasePriceLineVO;
import org.evlaren.crm.market.vo.BasePriceVO;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomModelVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 底价登记值域模型
 * 
 * 
 */
public class BasePriceDomain extends PHdVoucherDomain implements IBasePriceDomain
{

	/**
	 * 根据楼栋查找底价申报
	 */
	public static final String SERVICE_FINDBASEPRICEBYBUILDING = "findBasePriceByBuilding";

	/**
	 * 根据项目查询项目销售参数
	 */
	public static final String FINDPROJECTPARAMETERBYPROJECTINBASEPRICE = "findProjectParameterByProjectInBasePrice";

	/**
	 * 根据oids查询房间信息
	 **/
	public static final String FINDROOMBYOIDSKEYINBASEINBASEPRICE = "findRoomByOidsKeyInBasePrice";

	/**
	 * 根据项目查询房间集合
	 */
	public static final String FINDROOMBYPROJECTKEYINBASEPRICE = "findRoomByProjectKeyInBasePrice";

	/**
	 * 根据RoomOid获取未抛回的最后一次底价申报
	 */
	public static final String QUERYBYROOMLASTBASEPRICE = "queryByRoomLastBasePrice";

	/**
	 * 获取项目参数
	 */
	public ProjectSaleParameterVO findProjectParameterByProjectInBasePrice(ProjectVO project) throws SysException
	{
		// Projects eighteen columns by position; the indexes read below (0, 2, 4, 5, 7, 12 to 15,
		// 17) depend on this exact order, so adding or moving a column shifts them.
		StringBuffer sb = new StringBuffer();
		sb.append("select vo.oid,");
		sb.append("vo.saledRoomNoPricing,");
		sb.append("vo.priceType,");
		sb.append("vo.unitPriceType,");
		sb.append("vo.unitPricePrecision,");
		sb.append("vo.amountPrecision,");
		sb.append("vo.areaSeekingPrecision,");
		sb.append("vo.contractDate,");
		sb.append("vo.joinDate,");
		sb.append("vo.loanDate,");
		sb.append("vo.customerNameDupCheckAllowSave,");
		sb.append("vo.customerTelCheckAllowSave,");
		sb.append("vo.unitroundingType,");
		sb.append("vo.amountroundingType,");
		sb.append("vo.unPricingAllowSale,");
		sb.append("vo.roomFloorAmountCheck,");
		sb.append("vo.roomFloorAmountCheckAllowSave,");
		sb.append("vo.whetherValidatePrint");

		sb.append(" from ProjectSaleParameterVO vo");
		sb.append(" where vo.project=? and vo.status=?");
		// Newest first; the loop below reads only the first row, so the newest matching row's
		// values are the ones returned.
		sb.append(" order by vo.createTime desc");

		String hql = sb.toString();
		// Binds the project entity and status 3, the same status literal used in
		// queryByRoomLastBasePrice.
		List result = getBfpDao().findByHQL(hql, new Object[] { project, Short.valueOf((short) 3) });

		// Gives null when no parameter row matches, so callers must handle a project without sale
		// parameters.
		if (result != null && result.size() > 0)
		{
			ProjectSaleParameterVO pspvo = new ProjectSaleParameterVO();

			for (Iterator iter = result.iterator(); iter.hasNext();)
			{
				Object[] obj = (Object[]) iter.next();

				// Only oid and contractDate fall back on a default when null; the other columns
				// are parsed straight from toString and must hold values. Boolean.valueOf turns
				// any text other than "true", ignoring case, into false.
				pspvo.setOid(obj[0] == null ? "" : obj[0].toString());

				pspvo.setPriceType(Short.valueOf(obj[2].toString()));

				pspvo.setUnitPricePrecision(Short.valueOf(obj[4].toString()));

				pspvo.setAmountPrecision(Short.valueOf(obj[5].toString()));

				pspvo.setContractDate(obj[7] == null ? 0 : Integer.valueOf(obj[7].toString()));

				pspvo.setUnitroundingType(Short.valueOf(obj[12].toString()));

				pspvo.setAmountroundingType(Short.valueOf(obj[13].toString()));

				pspvo.setUnPricingAllowSale(Boolean.valueOf(obj[14].toString()));

				pspvo.setRoomFloorAmountCheck(Boolean.valueOf(obj[15].toString()));

				pspvo.setWhetherValidatePrint(Boolean.valueOf(obj[17].toString()));

				break;

			}

			return pspvo;
		}
		return null;

	}

	/**
	 * 根据oids查询房间信息
	 **/
	public List<RoomVO> findRoomByOidsKey(String[] oids) throws BfpException
	{
		// Stays null for a null or empty oids array, while a non-empty array with no matching
		// rooms yields an empty list, so callers see two different empty results.
		List<RoomVO> result = null;
		// 取房间主表

		String hql = "";

		if (oids != null && oids.length > 0)
		{
			result = new ArrayList<RoomVO>();

			hql = " select vo.oid,vo.name,vo.code,vo.building.oid,vo.buildArea,vo.innerArea,vo.unitNo,vo.layerNo,vo.roomModel.oid,vo.roomStatus" + " from RoomVO vo where vo.oid = ? ";

			// One query per oid, so the result follows the order of oids, repeats a room for a
			// repeated oid and skips unknown oids: oids {A, X, A} with X unknown give [A, A].
			for (String oid : oids)
			{
				List list = getBfpDao().findByHQL(hql, new Object[] { oid });

				if (list != null && list.size() > 0)
				{
					for (Object O : list)
					{
						Object[] obj = (Object[]) O;
						RoomVO room = new RoomVO();

						room.setOid(obj[0] == null ? "" : obj[0].toString());
						room.setName(obj[1] == null ? "" : obj[1].toString());
						room.setCode(obj[2] == null ? "" : obj[2].toString());
						// Building and room model each cost a further query, so n rooms can take
						// up to 3n queries in total.
						room.setBuilding((obj[3] == null ? null : findBuildingByOidKey(obj[3].toString())));
						// Null areas, unit, layer and status become zero rather than null, so an
						// unset value and a real zero look alike to callers.
						room.setBuildArea(obj[4] == null ? BigDecimal.ZERO : new BigDecimal(obj[4].toString()));
						room.setInnerArea(obj[5] == null ? BigDecimal.ZERO : new BigDecimal(obj[5].toString()));
						room.setUnitNo(obj[6] == null ? 0 : Integer.valueOf(obj[6].toString()));
						room.setLayerNo(obj[7] == null ? 0 : Integer.valueOf(obj[7].toString()));
						room.setRoomModel(obj[8] == null ? null : findRoomModelByOidKey((obj[8].toString())));
						room.setRoomStatus(obj[9] == null ? (short) 0 : Short.valueOf(obj[9].toString()));
						result.add(room);
					}

				}

			}
		}

		return result;
	}

	/**
	 * 根据项key查找
	 * 
	 * @param oid
	 * 
	 */
	public BuildingVO findBuildingByOidKey(String oid) throws BfpException
	{

		BuildingVO bvo = null;
		String hql = " select vo.oid,vo.name,vo.code from BuildingVO vo where vo.oid = ?";

		List list = getBfpDao().findByHQL(hql, new Object[] { oid });
		if (list != null && list.size() > 0)
		{
			bvo = new BuildingVO();

			// Every row overwrites the same object, so if several rows came back the last one's
			// values would remain; name and code are read without a null fallback.
			for (Object O : list)
			{
				Object[] obj = (Object[]) O;
				bvo.setOid(obj[0].toString());
				bvo.setName(obj[1].toString());
				bvo.setCode(obj[2].toString());

			}
			return bvo;
		}
		return null;
	}

	/**
	 * 根据项key查找房间型号
	 * 
	 * @param oid
	 * 
	 */
	public RoomModelVO findRoomModelByOidKey(String oid) throws BfpException
	{

		RoomModelVO model = null;
		String hql = " select vo.oid,vo.name,vo.code from RoomModelVO vo where vo.oid = ?";

		List list = getBfpDao().findByHQL(hql, new Object[] { oid });
		// Same pattern as findBuildingByOidKey: null when no row matches, otherwise one object
		// holding oid, name and code.
		if (list != null && list.size() > 0)
		{
			model = new RoomModelVO();

			for (Object O : list)
			{
				Object[] obj = (Object[]) O;
				model.setOid(obj[0].toString());
				model.setName(obj[1].toString());
				model.setCode(obj[2].toString());

			}
			return model;
		}
		return null;
	}

	/**
	 * 根据项目查询房间集合
	 * 
	 * @param col_qlvo
	 * 
	 */

	public List<RoomVO> findRoomByProjectKey(Collection<BasePriceLineVO> col_qlvo) throws BfpException
	{
		List<RoomVO> result = null;

		// 取房间主表

		String hql = "";

		// Null input gives null and an empty collection gives an empty list; lines without a room
		// are skipped, so the result can be shorter than the input.
		if (col_qlvo != null)
		{
			result = new ArrayList<RoomVO>();

			Iterator iters = col_qlvo.iterator();
			BasePriceLineVO qlvo = new BasePriceLineVO();

			while (iters.hasNext())
			{
				qlvo = (BasePriceLineVO) iters.next();
				if (qlvo.getRoom() != null)
				{
					// Fetches only oid, name, code and roomStatus, read by position without a null
					// fallback; other RoomVO fields stay unset.
					hql = " select vo.oid,vo.name,vo.code,vo.roomStatus " + " from RoomVO vo where vo.oid= ? ";

					List list = getBfpDao().findByHQL(hql, new Object[] { qlvo.getRoom().getOid() });

					if (list != null && list.size() > 0)
					{
						for (Object O : list)
						{
							Object[] obj = (Object[]) O;
							RoomVO room = new RoomVO();

							room.setOid(obj[0].toString());
							room.setName(obj[1].toString());
							room.setCode(obj[2].toString());
							room.setRoomStatus(Short.valueOf(obj[3].toString()));
							result.add(room);
						}

					}
				}

			}
		}

		return result;
	}

	/**
	 * 单据验证
	 */
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException
	{
		// The superclass check runs first, so if it throws, no room price is touched.
		super.writeValidate(valueObject);
		BasePriceVO vo = (BasePriceVO) valueObject;
		if (vo.getBasePriceLine() != null)
		{
			Collection<BasePriceLineVO> col = vo.getBasePriceLine();
			Iterator iters = col.iterator();
			while (iters.hasNext())
			{
				BasePriceLineVO qlvo = (BasePriceLineVO) iters.next();
				if (qlvo.getRoom() != null)
				{
					// Lines are processed in iteration order, so if two lines name the same room,
					// the later line's prices are the ones left on it.
					synRoomPrice(qlvo);
				}
			}

		}
	}

	/**
	 * 取消单据验证
	 */
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException
	{
		super.unWriteValidate(valueObject);
		BasePriceVO vo = (BasePriceVO) valueObject;
		RoomVO room;
		RoomVO room_;
		if (vo.getBasePriceLine() != null)
		{
			Collection<BasePriceLineVO> col = vo.getBasePriceLine();
			Iterator iters = col.iterator();
			while (iters.hasNext())
			{
				BasePriceLineVO qlvo = (BasePriceLineVO) iters.next();
				if (qlvo.getRoom() != null)
				{
					room = qlvo.getRoom();
					// Loads the stored room by entity name and oid instead of saving the line's
					// room object, so only the three low prices differ from what was stored.
					room_ = (RoomVO) getBfpDao().findByPrimaryKey(RoomVO.class.getSimpleName(), room.getOid());
					// All three prices go to zero unconditionally; no earlier base price is
					// restored.
					room_.setBuildLowPrice(BigDecimal.ZERO);
					room_.setInnerLowPrice(BigDecimal.ZERO);
					room_.setRoomLowPrice(BigDecimal.ZERO);

					getBfpDao().update(room_);

				}
			}

		}
	}

	/**
	 * 变更房间底价
	 * 
	 * @param qlvo
	 * @throws BfpException
	 */
	private void synRoomPrice(BasePriceLineVO qlvo) throws BfpException
	{
		RoomVO room;
		RoomVO room_;
		// Repeats the caller's room check, so a line without a room leaves everything unchanged.
		if (qlvo.getRoom() != null)
		{
			room = qlvo.getRoom();
			room_ = (RoomVO) getBfpDao().findByPrimaryKey(RoomVO.class.getSimpleName(), room.getOid());

			// The line's three prices are copied as given; no rounding or range check happens
			// here.
			room_.setBuildLowPrice(qlvo.getBuildLowPrice());
			room_.setInnerLowPrice(qlvo.getInnerLowPrice());
			room_.setRoomLowPrice(qlvo.getRoomLowPrice());

			getBfpDao().update(room_);

		}

	}

	/**
	 * 根据楼栋查找底价申报
	 */
	@SuppressWarnings("unchecked")
	public Collection findBasePriceByBuilding(BuildingVO building) throws SysException
	{
		String hql = "from BasePriceVO vo where vo.building=?";
		// Filters on the building entity and returns the DAO result directly, as whole BasePriceVO
		// objects rather than projected arrays.
		Collection data = getBfpDao().findByHQL(hql, new Object[] { building });

		return data;
	}

	/**
	 * Counts base prices of the company and project with status 3 and validDate on or before today
	 * that have a line for the room; returns null for a zero count, otherwise the list whose first
	 * element is the count, so two matches give a one-element list holding 2.
	 */
	public List queryByRoomLastBasePrice(String companyOid, String projectOid, String roomOid) throws SysException
	{
		// Today's date is spliced in as a quoted yyyy-mm-dd string from java.sql.Date.toString,
		// while the company, project and room oids bind to the three ? markers in that order.
		String hql = new StringBuilder("select count(vo.oid) from BasePriceVO vo where vo.company.oid=?").append(" ").append(" and vo.project.oid = ?").append(" ").append(" and vo.status = ").append(3).append(" ").append(" and vo.validDate<='").append(new Date(System.currentTimeMillis())).append("'").append(" and vo.oid in (select line.parent from BasePriceLineVO line where line.room.oid = ?").append(") ").toString();

		List list = getBfpDao().findByHQL(hql, new Object[] { companyOid, projectOid, roomOid });
		if (list != null && !list.isEmpty())
		{
			// The count is read through Number.intValue, so any numeric wrapper type the DAO
			// returns is accepted.
			int n = ((Number) list.get(0)).intValue();
			if (n == 0)
			{
				list = null;
			}
		}
		return list;
	}

}
