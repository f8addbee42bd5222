package org.evlaren.messagecenter.engine.webservice.domain;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;
import org.evlaren.core.exception.BfpException;

public class RIMSaleDomain extends WSBaseDomain {

	/**
	 * Fills both maps keyed by state id. saleType "2" takes the rental branch and returns early;
	 * any other value uses the sale parameters. The caller owns both maps, and this method only
	 * adds entries.
	 */
	private void getStateColor(Map stateColorsMap,Map stateStrMap, boolean enableChooseHouse, String saleType) throws BfpException {
		String sql=null;
		//租赁
		if("2".equals(saleType))
		{
			//状态文本处理
			sql = "select CAST(fid as INTEGER) as id,fname as name from tmenumerationliteral where FMENUMERATIONTYPE='931303031539635601' order by FID";
			List stateLs = getBfpDao().findBySQL(sql, true);
			if (stateLs != null) {
				Iterator<Map> it = stateLs.iterator();
				while (it.hasNext()) {
					Map m = it.next();
					stateStrMap.put(m.get("id"), m.get("name"));
					int id= (Integer) m.get("id");
					// Placeholder colour derived from the id, e.g. id 2 gives "#316388". Ids 1 to
					// 6 are overwritten below when the rental config row exists.
					stateColorsMap.put(m.get("id"),"#"+158194*id);
				}
			}
			
			sql="select frentControlColor colors from TRENTPROPERTYCONFIG where fCompanyOid='_DefaultCompanyOId'and FPROJECT is null";
			List ls=getBfpDao().findBySQL(sql, true);
			if(ls!=null&&ls.size()!=0){
				Map map=(Map)ls.get(0);
				String colors=(String)map.get("colors");
				
					JSONObject sc = JSONObject.fromObject(colors);
					// The array position defines the state id (index + 1), so reordering these
					// keys remaps the colours.
					String[] rss={"xkbUnPush","xkbUnRent","xkbRent","xkbSigned","xkbLiving","xkbExpecte"};
					for(int i=0;i<rss.length;i++){
						stateColorsMap.put((i+1),"#"+sc.get(rss[i]));
					}
			}
			return;
		}
		sql="select fsaleControlColor saleControlColor,fconChooseRoomColor chooseHouseColor,fchooseHouseView unPublish from TPROJECTSALEPARAMETER where fCompanyOid='_DefaultCompanyOId'and FPROJECT is null";
		List ls=getBfpDao().findBySQL(sql, true);
		if(ls!=null&&ls.size()!=0){
			Map map=(Map)ls.get(0);
			if(enableChooseHouse)
			{
				//状态颜色处理
				int unPublish=(int)map.get("unPublish");
				String chooseHouseColor=(String)map.get("chooseHouseColor");
				JSONObject sc = JSONObject.fromObject(chooseHouseColor);
				String ws=(String)sc.get("jzxfszws");
				String wt=(String)sc.get("jzxfszwt");
				String xf=(String)sc.get("jzxfszxf");
				String cq=(String)sc.get("jzxfszcq");
				String ys=(String)sc.get("jzxfszys");
				List  status=new ArrayList();
				if(unPublish==1){
					stateColorsMap.put(1,"#"+wt);
					stateStrMap.put(1,"未推");
					status.add("未推");
				}
				else{
					stateColorsMap.put(1, "#"+ys);
					stateStrMap.put(1, "已售");
				}
				stateColorsMap.put(2,"#"+ws);
				stateStrMap.put(2, "未售");
				status.add("未售");
				stateColorsMap.put(9, "#"+xf);//选房
				stateStrMap.put(9, "选房");
				status.add("选房");
				stateColorsMap.put(10, "#"+cq);//选房超期
				stateStrMap.put(10, "选房超期");
				status.add("选房超期");
				// Ids 3 to 8 all share the sold colour and label in the choose-house view.
				for(int i=3;i<=8;i++){
					stateColorsMap.put(i, "#"+ys);
					stateStrMap.put(i, "已售");
				}
				status.add("已售");
				// The "status" key holds the ordered list of labels to display, next to the
				// integer id keys.
				stateStrMap.put("status", status);
				return;
			}
			
			JSONObject sc = JSONObject.fromObject((String)map.get("saleControlColor"));
			// The array position gives state id i + 1. A key missing from the JSON stores an empty
			// colour rather than null.
			String[] status = { "xkbwt", "xkbws", "xkbbl", "","xkbxd","xkbrg","xkbcq","xkbwq"};
			for (int i = 0; i < status.length; i++) {
				int id = Integer.valueOf(i + 1);
				String color=(String) sc.get(status[i]);
				if(color!=null){
					if (!color.startsWith("#"))
						color = "#"+color;
				}else{
					color="";
				}
				stateColorsMap.put(id, color);
			}
			sql = "select CAST(fid as INTEGER) as id,fname as name from tmenumerationliteral where FMENUMERATIONTYPE='890806171556269201' and fid<>4 order by FID";
			List stateLs = getBfpDao().findBySQL(sql, true);
			if (stateLs != null) {
				Iterator<Map> it = stateLs.iterator();
				while (it.hasNext()) {
					Map m = it.next();
					stateStrMap.put(m.get("id"), m.get("name"));
				}
			}
		}
		
	
	}
	private void getHouseSearchColor(Map stateColorsMap) throws BfpException {

		String sql=null;
		 sql = "select fsaleQueryColor saleQueryColor,FunPubView unpub ,FholdView hold from TPROJECTSALEPARAMETER where fCompanyOid='_DefaultCompanyOId'and FPROJECT is null";
		List ls =getBfpDao().findBySQL(sql, true);
		// The map is cleared before the row check, so no entries from earlier use survive, even
		// when no config row is found.
		stateColorsMap.clear();
		if(ls!=null&&ls.size()>0){
			Map map=(Map)ls.get(0);
			int unPublish=(int)map.get("unpub");
			int hold=(int)map.get("hold");
			String chooseHouseColor=(String)map.get("saleQueryColor");
			JSONObject sc = JSONObject.fromObject(chooseHouseColor);
			String ws=(String)sc.get("fwcxws");
			String wt=(String)sc.get("fwcxwt");
			String bl=(String)sc.get("fwcxbl");
			String ys=(String)sc.get("fwcxys");
			List  status=new ArrayList();
			if(unPublish==1){
				stateColorsMap.put(1,"#"+wt);
				status.add("未推");
			}
			else{
				stateColorsMap.put(1, "#"+ys);
			}
			stateColorsMap.put(2,"#"+ws);
			status.add("未售");
			if(hold==1){
				stateColorsMap.put(3, "#"+wt);
				status.add("保留");
			}
			else{
				stateColorsMap.put(3, "#"+ys);
			}
			for(int i=4;i<=9;i++){
				stateColorsMap.put(i, "#"+ys);
			}
			// The sold colour is stored under its label as well as under ids 4 to 9.
			stateColorsMap.put("已售", "#"+ys);
			status.add("已售");
		}
		sql = "select CAST(fid as INTEGER) as id,fname as name from tmenumerationliteral where FMENUMERATIONTYPE='890806171556269201' and fid<>4 order by FID";
		List stateLs = getBfpDao().findBySQL(sql, true);
		if (stateLs != null) {
			Iterator<Map> it = stateLs.iterator();
			while (it.hasNext()) {
				Map m = it.next();
				// This adds name-to-colour entries on top of the id keys, so it must run after the
				// id colours are filled. Without the config row, these values are null.
				stateColorsMap.put(m.get("name"), stateColorsMap.get(m.get("id")));
			}
		}
	
	}
	public void getHouseSearchState(List roomStatus) throws BfpException {
		String sql;
		StringBuilder saliedwhere=new StringBuilder();
		sql = "select FunPubView as unpub ,FholdView as hold from TPROJECTSALEPARAMETER where FPROJECT is null and fCompanyOid='_DefaultCompanyOId'";
		List setLs = getBfpDao().findBySQL(sql, true);
		// A parameter row must exist; otherwise get(0) throws.
		Map setting=(Map)setLs.get(0);
		sql = "select CAST(fid as int) as roomStatus,fname as name from tmenumerationliteral where FMENUMERATIONTYPE='890806171556269201' and fname='未售'";
		List ls = getBfpDao().findBySQL(sql, true);
		if(ls!=null&&ls.size()>0){
			Map it=(Map)ls.get(0);
			roomStatus.add(it);
			// This builds a quoted, comma-separated id list, e.g. "'2','1','3'". Later entries are
			// prefixed with a comma.
			saliedwhere.append("'"+it.get("roomStatus")+"'");
		}
		if("1".equals(setting.get("unpub")+"")){
			sql = "select CAST(fid as int) as roomStatus,fname as name from tmenumerationliteral where FMENUMERATIONTYPE='890806171556269201' and fname='未推'";
			ls = getBfpDao().findBySQL(sql, true);
			if(ls!=null&&ls.size()>0){
				Map it=(Map)ls.get(0);
				roomStatus.add(it);
				saliedwhere.append(",'"+it.get("roomStatus")+"'");
			}
		}
		if("1".equals(setting.get("hold")+"")){
			sql = "select CAST(fid as int) as roomStatus,fname as name from tmenumerationliteral where FMENUMERATIONTYPE='890806171556269201' and fname='保留'";
			ls = getBfpDao().findBySQL(sql, true);
			if(ls!=null&&ls.size()>0){
				Map it=(Map)ls.get(0);
				roomStatus.add(it);
				saliedwhere.append(",'"+it.get("roomStatus")+"'");
			}
		}
		Map sailed=new HashMap();
		// The sold group uses the fixed status "9" and carries the collected id list under
		// "where".
		sailed.put("roomStatus", "9");
		sailed.put("where", saliedwhere.toString());
		sailed.put("name","已售");
		roomStatus.add(sailed);
	}
}
