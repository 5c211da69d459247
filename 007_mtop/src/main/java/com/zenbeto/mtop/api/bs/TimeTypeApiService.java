/*
 * Reports the activity time slots of a day and which slot the server clock is in now. The current
 * hour is mapped to a slot index from 0 to 8. A fixed list of nine slot start times is built in
 * the same order, so the returned index points straight at the entry for the slot in progress.
 * Both go back in a map under the keys list and index.
 */
package com.zenbeto.mtop.api.bs;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 获取活动时间段时间类型以及时间内容
 * 返回当前时间段索引 index，时间内容  list
 */
@Service("timeTypeApiService")
public class TimeTypeApiService implements ApiService {

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {

        //当前日期
        Date date = new Date();
        // Only the hour field is used, and it comes from the JVM's default time zone, so the
        // chosen slot depends on the server's zone setting.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        String timeNew = sdf.format(date);


        //当天时间段
        int zeroTime = 0;
        int eightTime = 8;
        int tenTime = 10;
        int oneTime = 13;
        int threeTime = 15;
        int fiveTime = 17;
        int sevenTime = 19;
        int eightyTime = 20;
        int nineTime = 21;

        String[] split = timeNew.split(":");
        // The HH pattern gives a two-digit 24-hour value, so time is always 0 to 23 and exactly
        // one branch below matches; for example, at 14:30 the hour 14 is at least 13 and below 15,
        // which gives timeType 3.
        Integer time = Integer.valueOf(split[0]);
        int timeType = 0;

        if (time.compareTo(zeroTime) >= 0 && time.compareTo(eightTime) < 0) {
            //0点 -- 8点
            timeType = 0;
        } else if (time.compareTo(eightTime) >= 0 && time.compareTo(tenTime) < 0) {
            //8点 -- 10点
            timeType = 1;
        } else if (time.compareTo(tenTime) >= 0 && time.compareTo(oneTime) < 0) {
            //10点 -- 13点
            timeType = 2;
        } else if (time.compareTo(oneTime) >= 0 && time.compareTo(threeTime) < 0) {
            //13点 -- 15点
            timeType = 3;
        } else if (time.compareTo(threeTime) >= 0 && time.compareTo(fiveTime) < 0) {
            //15点 -- 17点
            timeType = 4;
        } else if (time.compareTo(fiveTime) >= 0 && time.compareTo(sevenTime) < 0) {
            //17点 -- 19点
            timeType = 5;
        } else if (time.compareTo(sevenTime) >= 0 && time.compareTo(eightyTime) < 0) {
            //19点 -- 20点
            timeType = 6;
        } else if (time.compareTo(eightyTime) >= 0 && time.compareTo(nineTime) < 0) {
            //20点 -- 21点
            timeType = 7;
        } else if (time.compareTo(nineTime) >= 0) {
            //21点 -- 00点
            timeType = 8;
        }

        Map<String, Object> dataMap = new HashMap<>();
        List<Map<String, Object>> list = new ArrayList<>();
        // Each slot needs a fresh map, because reusing one map would leave every list element
        // pointing at the same entry holding the last time. The nine times must stay in the order
        // of the branches above, so index 3 is "13:00".
        Map<String,Object> map = new HashMap<>();

        map.put("time","00:00");
        list.add(map);

        map = new HashMap<>();
        map.put("time","08:00");
        list.add(map);

        map = new HashMap<>();
        map.put("time","10:00");
        list.add(map);

        map = new HashMap<>();
        map.put("time","13:00");
        list.add(map);

        map = new HashMap<>();
        map.put("time","15:00");
        list.add(map);

        map = new HashMap<>();
        map.put("time","17:00");
        list.add(map);

        map = new HashMap<>();
        map.put("time","19:00");
        list.add(map);

        map = new HashMap<>();
        map.put("time","20:00");
        list.add(map);

        map = new HashMap<>();
        map.put("time","21:00");
        list.add(map);

        dataMap.put("list",list);
        dataMap.put("index",timeType);

        return MtopResult.of(dataMap);
    }
}
