/*
 * Fills a bean from a string map by reflection. Each field declared directly on the object's class
 * is looked up in the map by its own name, the string is converted according to the field type,
 * and the public setter named "set" plus the capitalised field name is invoked. Null or empty map
 * values are skipped, so those fields keep their current values, and the same object is returned.
 */
package com.zenbeto.mtop.biz.util;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class Map2BeanUtil{
    public static Object parseObject(Map<String,String> map,Object obj) throws NoSuchMethodException, SecurityException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, ParseException{
        Field[] fields=obj.getClass().getDeclaredFields();
        for(Field field:fields){
            String name=field.getName();
            String val=map.get(name);
            Object value=null;
            if(StringUtils.isNotEmpty(val)){
                // Four type pairs are converted: int/Integer, double/Double, BigDecimal and Date.
                // Bad numeric text throws NumberFormatException, and every other field type
                // receives the raw string.
                if(field.getType()==int.class||field.getType()==Integer.class){
                    value=Integer.parseInt(val);
                }else if(field.getType()==double.class||field.getType()==Double.class){
                    value=Double.parseDouble(val);
                }else if(field.getType()==BigDecimal.class){
                    value=new BigDecimal(val);
                }else if(field.getType()==java.util.Date.class){
                    SimpleDateFormat fmt=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    value=fmt.parse(val);
                }else{
                    value=val;
                }
                // The setter must take exactly the field's type; if no such public method exists,
                // NoSuchMethodException is thrown.
                Method m=obj.getClass().getMethod("set"+name.substring(0,1).toUpperCase()+name.substring(1),field.getType());
                m.invoke(obj,value);
            }
        }
        return obj;
    }
}
