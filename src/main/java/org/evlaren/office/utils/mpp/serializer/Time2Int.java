/*
 * Jackson serializer for a string duration: XML output gets an hour string such as PT24H0M0S, and
 * any other format gets a number of 8-hour units.
 */
package org.evlaren.office.utils.mpp.serializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;

import java.io.IOException;

import org.evlaren.common.util.StringUtils;

public class Time2Int extends JsonSerializer<String> {
	private int time2Int(String time){
		if(StringUtils.test(time, "[\\w]{2}\\d+H")){
			int h=Integer.valueOf(time.substring(2,time.indexOf("H")));
			// Integer division, so "PT16H" gives 2 and "PT12H" gives 1.
			return h/8;
		}
		int i=0;
		try{
			// Text that fails to parse gives 0.
			i=Integer.valueOf(time);
		}catch(Exception e){
			
		}
		return i;
	}
	private String int2Time(String value) {
		if(!StringUtils.test(value, "[\\w]{2}\\d+H")){
			
			int i=0;
			try{
				i=Integer.valueOf(value);
			}catch(Exception e){
				
			}
			// "3" becomes "PT24H0M0S"; unparseable input becomes "PT0H0M0S".
			value="PT"+i*8+"H0M0S";		
		}
		return value;
	}
	@Override
	public void serialize(String value, JsonGenerator jg, SerializerProvider sp)
			throws IOException, JsonProcessingException {
		// The codec's type decides the form: XmlMapper writes the hour string, and other codecs
		// write the number.
		if(jg.getCodec() instanceof XmlMapper){
			jg.writeString(int2Time(value));
		}else{
			jg.writeNumber(time2Int(value));
		}
	}

}
