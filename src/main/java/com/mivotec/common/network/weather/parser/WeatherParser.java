/*
 * Builds one CityWeather from a weather service JSON response. The first entry of data.cityDatas
 * supplies the city info, air quality, life indexes, current conditions, radar and AQI series,
 * daily and hourly forecasts and alerts, and the root fourbanner array supplies the banner blocks.
 * Each section sits in its own try block, so a malformed section is logged and left unset while
 * the later sections still run. The sections share cityId, the city time zone and the CityWeather
 * being filled, and their order matters: current conditions must be parsed before the daily
 * forecast can copy today's high and low into them, and city info before alerts can take the city
 * name. An error outside the sections returns the partly filled object without banners.
 */
package com.mivotec.common.network.weather.parser;

import android.text.TextUtils;
import android.util.Log;

import com.mivotec.common.network.weather.model.ActualBean;
import com.mivotec.common.network.weather.model.BlockData;
import com.mivotec.common.network.weather.model.CityWeather;
import com.mivotec.common.network.weather.model.ExpBean;
import com.mivotec.common.network.weather.model.ExpData;
import com.mivotec.common.network.weather.model.ForecastBean;
import com.mivotec.common.network.weather.model.HourWeather;
import com.mivotec.common.network.weather.model.MyCityBean;
import com.mivotec.common.network.weather.model.PmBean;
import com.mivotec.common.network.weather.model.RadarBean;
import com.mivotec.common.network.weather.model.WarningBean;
import com.mivotec.common.network.weather.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no fields; each parse call builds a fresh CityWeather and every path returns it, so the
 * result is never null.
 */
public class WeatherParser implements IParser<CityWeather> {
	@Override
	public CityWeather parse(String str) {
		CityWeather weather = new CityWeather();
		JSONObject root;
		try {
			root = new JSONObject(str);
			// optLong gives 0 when serverTime is absent; the value goes into mServerDate and into
			// every warning's warning_servertime.
			long serverTime = root.optLong("serverTime");
			JSONObject response = root.optJSONObject("data");
			// A missing data object or cityDatas array leaves this null, and parsing skips
			// straight to the banners.
			JSONArray cityDatas = response != null ? response.optJSONArray("cityDatas") : null;
			// without city data only the banners are parsed
			if (null != cityDatas && cityDatas.length() > 0) {
				// Only the first city is read and further entries are ignored; a non-object entry
				// throws here, and the outer catch returns without banners.
				JSONObject city = (JSONObject) cityDatas.get(0);
				// The default zone is kept only when there is no city object; once city exists the
				// zone is its timezone string, even when that key is missing, since optString then
				// returns an empty string.
				String timeZone = "Asia/Shanghai";
				// Stays empty when there is no city object, and every bean below copies it as its
				// city id.
				String cityId = "";

				if (city.has("city")) {
					// If city is not an object, cityInfo is null and the next line throws, which
					// ends parsing through the outer catch.
					JSONObject cityInfo = city.optJSONObject("city");
					cityId = cityInfo.optString("citycode");
					MyCityBean myCityBean = new MyCityBean();
					myCityBean.city_id = cityId;
					myCityBean.city_name = cityInfo.optString("name");
					myCityBean.timeZone=timeZone = cityInfo.optString("timezone");
					myCityBean.city_ph = cityInfo.optString("provincename");
					weather.myCityBean = myCityBean;
				}
				weather.mCityId = cityId;
				weather.mServerDate = serverTime;
				SimpleDateFormat dateFormat;
				// This formatter, set to the city's zone, turns both the current time and each
				// daily publictime into yyyy-MM-dd strings so they can be compared as text.
				dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
				dateFormat.setTimeZone(TimeZone.getTimeZone(timeZone));
				// A daily entry whose formatted date equals this string supplies the high and low
				// for the current conditions.
				String currentDateDay = DateUtils.format(System.currentTimeMillis(), dateFormat);
				try {
					if (city.has("aqi")) {
						// getJSONObject throws if aqi is not an object; the catch below then drops
						// only mPmBean and later sections still run.
						JSONObject aqi = city.getJSONObject("aqi");
						if (aqi != null) {
							PmBean pmBean = new PmBean();
							pmBean.pm_10 = aqi.optString("pm10");
							pmBean.pm_2 = aqi.optString("pm25");
							pmBean.pm_aqi = aqi.optString("aqivalue");
							pmBean.pm_city_id = cityId;
							pmBean.pm_co = aqi.optString("co");
							pmBean.pm_guard = aqi.optString("aqivaluetext");
							pmBean.pm_lv = aqi.optString("lv");
							pmBean.pm_no2 = aqi.optString("no2");
							pmBean.pm_o3 = aqi.optString("o3");
							pmBean.pm_so2 = aqi.optString("so2");
							pmBean.pm_time = DateUtils.getDateAndTimeSecondByMillissecond(aqi.optLong("updatetime"));
							// pm_suggest and pm_note keep their defaults when the text is empty,
							// while pm_desc below takes desc as it is.
							if (aqi.optString("sugg") != null && !TextUtils.isEmpty(aqi.optString("sugg"))) {
								pmBean.pm_suggest = aqi.optString("sugg");
							}
							if (aqi.optString("desc") != null && !TextUtils.isEmpty(aqi.optString("desc"))) {
								pmBean.pm_note = aqi.optString("desc");
							}
							pmBean.pm_desc = aqi.optString("desc");
							pmBean.aqiDesc = aqi.optString("aqidesc");
							pmBean.pm_linkUrl = aqi.optString("link");
							pmBean.pm_link = aqi.optString("mobilelink");
							weather.mPmBean = pmBean;
						}
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					Log.d("parse weather ", "parse error: " + ex.getMessage());
				}

				try {

					List<ExpBean> expBeans;
					List<ExpData> expDatas = new ArrayList<ExpData>();
					expBeans = new ArrayList<ExpBean>();
					ExpData expData = new ExpData();
					// expBeans is handed to weather after this inner catch, so if an entry fails
					// mid-loop the beans parsed before it are still kept.
					try {
						if (city.has("liveInfos")) {
							JSONArray indexes = city.getJSONArray("liveInfos");
							if (indexes != null && indexes.length() > 0) {
								try {
									Log.d("provider", "parse exp for " + cityId + " json string : " + indexes.toString());
								} catch (Exception ex) {
									ex.printStackTrace();
								}
								for (int k = 0; k < indexes.length(); k++) {
									JSONObject parentIndex = (JSONObject) indexes.get(k);
									ExpBean expBean = new ExpBean();
									String name = parentIndex.optString("name");
									expBean.exp_level = parentIndex.optString("level");
									expBean.exp_level = parentIndex.optString("level");
									expBean.exp_time = parentIndex.optString("date");
									expBean.exp_no = parentIndex.optString("code");
									expBean.exp_linkUrl = parentIndex.optString("mobilelilnk");
									// Every index read from liveInfos is tagged with type "1".
									expBean.exp_type = "1";
									expBean.city_id = cityId;
									expBean.exp_name = name;
									expBeans.add(expBean);
								}
							}
						}
						expData.mExpList = expBeans;
					} catch (Exception ex) {
						ex.printStackTrace();
						Log.d("parse  weather  exp ", "parse error: " + ex.getMessage());
					}
					expDatas.add(expData);
					// Assigned even when liveInfos is absent, so mExpBeans is then an empty list
					// rather than null.
					weather.mExpBeans = expBeans;

				} catch (Exception ex) {
					ex.printStackTrace();
					Log.d("parse weather", "parse error: " + ex.getMessage() + "-result-" + str);
				}

				try {
					if (city.has("condition")) {
						JSONObject cond = city.getJSONObject("condition");
						if (cond != null) {
							ActualBean mActual = new ActualBean();
							mActual.actual_city_id = cityId;
							// Stored as the decimal text of updatetime, or "0" when the key is
							// missing.
							mActual.actual_date = cond.optLong("updatetime") + "";
							String actualWeatherCode =
							cond.optString("cnweatherid");
							mActual.actual_weather_type = actualWeatherCode;
							mActual.actual_temp_curr = cond.optString("temperature");
							mActual.actual_wind_power = cond.optString("windlevel");
							mActual.actual_wind_degree = cond.optString("winddir");
							mActual.actual_humidity = cond.optString("humidity");
							mActual.actual_vis = cond.optString("visibility");
							mActual.actual_actual_link = cond.optString("mobilelink");
							mActual.actual_uv_index = cond.optString("uVIndex");
							// High and low start empty and are filled only if the daily forecast
							// below has an entry for today's date.
							String highTemp = "";
							String lowTemp = "";
							mActual.actual_lowTemp = lowTemp;
							mActual.actual_highTemp = highTemp;
							try {
								String feelTemp = cond.optString("realfeel");
								mActual.actual_fell_temp = feelTemp;
							} catch (Exception e) {
								e.printStackTrace();
								mActual.actual_fell_temp = cond.optString("temperature");
							}
							mActual.actual_pressure = cond.optString("pressure");
							mActual.actual_color = new ActualBean.ActualColor();
							mActual.actual_color.actual_fell_color = cond.optString("realfeelColor");
							mActual.actual_color.actual_pressure_color = cond.optString("pressureColor");
							mActual.actual_color.actual_humidity_color = cond.optString("humidityColor");
							mActual.actual_color.actual_visibility_color = cond.optString("visibilityColor");
							// optInt gives 0 for any missing level key.
							mActual.actual_color.actual_fell_percent = cond.optInt("realfeelLevel");
							mActual.actual_color.actual_pressure_percent = cond.optInt("pressureLevel");
							mActual.actual_color.actual_humidity_percent = cond.optInt("humidityLevel");
							mActual.actual_color.actual_visibility_percent = cond.optInt("visibilityLevel");
							weather.mActual = mActual;
						}
					}

				} catch (Exception ex) {
					ex.printStackTrace();
					Log.d("parse weather ", "parse error: " + ex.getMessage());
				}
				try {
					if (city.has("radar")) {
						JSONObject radar = city.getJSONObject("radar");
						if (radar != null) {
							RadarBean radarBean = new RadarBean();
							radarBean.setSummary(radar.optString("summary"));
							radarBean.setDataTime(radar.optLong("dataTime"));
							radarBean.setSkycon(radar.optString("skycon"));
							JSONArray dataseries = radar.optJSONArray("dataseries");
							// A missing or empty dataseries leaves the series unset; each element
							// goes through optDouble, so a non-numeric one becomes NaN.
							if (dataseries !=null && dataseries.length()>0) {
								List<Double> dataseries1 = new ArrayList<Double>();
								for(int n=0;n<dataseries.length();n++) {
									dataseries1.add(dataseries.optDouble(n));
								}
								radarBean.setDataseries(dataseries1);
							}
							weather.mRadarBean = radarBean;
						}
					}
					// Both AQI series are stored on mRadarBean, so they need the radar object
					// parsed above; without it the setter call throws and the section's catch
					// skips the rest, including hoursAqi.
					JSONArray daysAqi = city.optJSONArray("daysAqi");
					if (daysAqi != null && daysAqi.length() > 0) {
						List<RadarBean.DaysAqiBean> daysAqis = new ArrayList<RadarBean.DaysAqiBean>();
						for (int m = 0; m < daysAqi.length(); m++) {
							RadarBean.DaysAqiBean daysAqiBean = new RadarBean.DaysAqiBean();
							JSONObject jsonObject = daysAqi.optJSONObject(m);
							daysAqiBean.setAqi(jsonObject.optInt("aqi"));
							daysAqiBean.setPm25(jsonObject.optInt("pm25"));
							daysAqiBean.setDate(jsonObject.optString("date"));
							daysAqiBean.setLv(jsonObject.optInt("lv"));
							daysAqis.add(daysAqiBean);
						}
						weather.mRadarBean.setDaysAqi(daysAqis);
					}

					JSONArray hoursAqi = city.optJSONArray("hoursAqi");
					if (hoursAqi != null && hoursAqi.length() > 0) {
						List<RadarBean.HoursAqiBean> hoursAqis = new ArrayList<RadarBean.HoursAqiBean>();
						for (int j = 0; j < hoursAqi.length(); j++) {
							RadarBean.HoursAqiBean hoursAqiBean = new RadarBean.HoursAqiBean();
							JSONObject jsonObject = hoursAqi.optJSONObject(j);
							hoursAqiBean.setAqi(jsonObject.optInt("aqi"));
							hoursAqiBean.setTime(jsonObject.optString("time"));
							hoursAqiBean.setLv(jsonObject.optInt("lv"));
							hoursAqis.add(hoursAqiBean);
						}
						weather.mRadarBean.setHoursAqi(hoursAqis);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					Log.d("parse weather ", "parse error: " + ex.getMessage());
				}
				try {
					if (city.has("dailys")) {
						JSONObject dailys = city.getJSONObject("dailys");
						if (dailys != null) {
							if (dailys.has("dailyweathers")) {
								JSONArray daily = dailys.getJSONArray("dailyweathers");
								List<ForecastBean> mForecastBeans = new ArrayList<ForecastBean>();
								// getJSONObject throws for a day lacking conditionDay or
								// conditionNight, which abandons the whole loop; mForecastBeans is
								// assigned only after it, so then no forecast days and no desc are
								// kept.
								for (int i = 0; i < daily.length(); i++) {
									JSONObject zimi_daily = (JSONObject) daily.get(i);
									ForecastBean forecastBean = new ForecastBean();
									JSONObject conditionDay = zimi_daily.getJSONObject("conditionDay");
									JSONObject conditionNight = zimi_daily.getJSONObject("conditionNight");
									String windpower = null;
									try {
										windpower = conditionDay.optString("windlevel");
									} catch (Exception e) {
										e.printStackTrace();
									}
									String temp_high = null;
									try {
										temp_high = zimi_daily.optString("maxtemp");
									} catch (Exception e) {
										e.printStackTrace();
									}
									String windvane = null;
									try {
										windvane = conditionDay.optString("windspeed");
									} catch (Exception e) {
										e.printStackTrace();
									}
									String degree = null;
									try {
										degree = conditionNight.optString("winddir");
									} catch (Exception e) {
										e.printStackTrace();
									}
				
									String temp_low = null;
									try {
										temp_low = zimi_daily.optString("mintemp");
									} catch (Exception e) {
										e.printStackTrace();
									}
									
									String timeForecast = null;
				
									try {
										// publictime is formatted in the city's zone; a missing
										// key gives 0, which formats to the epoch date in that
										// zone.
										timeForecast =DateUtils.format(zimi_daily.optLong("publictime"),dateFormat);
									} catch (Exception e) {
										e.printStackTrace();
									}
									
									String weathid = null;
									try {
										// Joins the day and night codes with a slash, so day code
										// A and night code B give "A/B".
										weathid = conditionDay.optString("cnweatherid") + "/" + conditionNight.optString("cnweatherid");
									} catch (Exception e) {
										e.printStackTrace();
									}
				
									String funcString = null;
									try {
										funcString = zimi_daily.optString("currentFestival");
									} catch (Exception e) {
										e.printStackTrace();
									}
			
									String week = null;
									try {
										week = zimi_daily.optString("week");
									} catch (Exception e) {
										e.printStackTrace();
									}
			
									// Each field below is set only when its text is non-empty;
									// otherwise the bean keeps its own default.
									if (!TextUtils.isEmpty(cityId)) {
										forecastBean.forecast_city_id = cityId;
									}
									if (!TextUtils.isEmpty(windpower)) {
										forecastBean.forecast_wind_power = windpower;
									}
									if (!TextUtils.isEmpty(temp_high)) {
										forecastBean.forecast_temp_high = temp_high;
									}
									if (!TextUtils.isEmpty(windvane)) {
										forecastBean.forecast_wind_vane = windvane;
									}
									if (!TextUtils.isEmpty(degree)) {
										forecastBean.forecast_wind_degree = degree;
									}
									if (!TextUtils.isEmpty(temp_low)) {
										forecastBean.forecast_temp_low = temp_low;
									}
					
									// Relies on the condition section having run first; only a day
									// whose formatted publictime equals currentDateDay copies its
									// high and low into mActual, and if several days match, the
									// last one wins.
									if(!TextUtils.isEmpty(currentDateDay)){
										if(weather.mActual != null && currentDateDay.equals(timeForecast)){
											weather.mActual.actual_highTemp = forecastBean.forecast_temp_high;
											weather.mActual.actual_lowTemp = forecastBean.forecast_temp_low;
										}
									}
									try {
										if (!TextUtils.isEmpty(timeForecast)) {
											forecastBean.forecast_time = timeForecast;
										}
									} catch (Exception e) {
										e.printStackTrace();
									}
									if (!TextUtils.isEmpty(weathid)) {
										forecastBean.forecast_weather_code = weathid;
									}
									if (!TextUtils.isEmpty(funcString)) {
										forecastBean.forecast_festival = funcString;
									}
									if (!TextUtils.isEmpty(week)) {
										forecastBean.forecast_week = week;
									}
									
									// All four use optLong, so a missing key gives "0".
									forecastBean.forecast_sunrise = zimi_daily.optLong("sunRise")+"";
									forecastBean.forecast_sunset = zimi_daily.optLong("sunSet")+"";
									forecastBean.forecast_moonrise = zimi_daily.optLong("moonRise")+"";
									forecastBean.forecast_moonset = zimi_daily.optLong("moonSet")+"";
									String yx = zimi_daily.optString("yx");
									if(!TextUtils.isEmpty(yx)){
										forecastBean.forecast_moon_name = yx;
									}
									String currentRestrict = zimi_daily.optString("currentRestrict");
									if(!TextUtils.isEmpty(currentRestrict)){
										forecastBean.forecast_new_moon = currentRestrict;
									}
									
									forecastBean.forecast_sunrise_link = zimi_daily.optString("mobilelink");
									forecastBean.forecast_link = zimi_daily.optString("currentlink");
									//降水概率
									String dayRainProbability = zimi_daily.optString("dayRainProbability");
									if(!TextUtils.isEmpty(dayRainProbability)){
										forecastBean.forecast_rain = dayRainProbability;
									}
									
									mForecastBeans.add(forecastBean);
								}
								weather.mForecastBeans = mForecastBeans;
							}

							if(dailys.has("desc")){
								weather.mDailyWeatherDesc = dailys.optString("desc");
							}
						}
					}

				} catch (Exception ex) {
					ex.printStackTrace();
					Log.d("parse weather ", "parse error: " + ex.getMessage());
				}

				try {
					if (city.has("hourlys")) {
						JSONObject hourlys = city.getJSONObject("hourlys");
						if (hourlys != null) {
							if (hourlys.has("hourlyweathers")) {
								JSONArray hourlyweathers = hourlys.getJSONArray("hourlyweathers");
								if (hourlyweathers != null && hourlyweathers.length() > 0) {
									List<HourWeather> mHourWeathers = new ArrayList<HourWeather>();
									List<HourWeather> mHourWeathers1 = new ArrayList<HourWeather>();
									for (int i = 0; i < hourlyweathers.length(); i++) {
										HourWeather hourWeather = new HourWeather();
										JSONObject hourlyweather = hourlyweathers.getJSONObject(i);
										// date is stored as the raw number, 0 when missing,
										// whereas the daily entries are formatted into date
										// strings.
										hourWeather.mTime = hourlyweather.optLong("date");
										hourWeather.mTemperature = hourlyweather.optString("temp");
										hourWeather.mWeatherCode = hourlyweather.optString("cnweatherid");
										hourWeather.mWindDegree = hourlyweather.optString("wd");
										hourWeather.mWindPower = hourlyweather.optString("wp");
										hourWeather.mLink = hourlyweather.optString("mobilelink");
										// Hours without rainprobability get "0" rather than an
										// empty string.
										if(hourlyweather.has("rainprobability")){
											hourWeather.rainfall = hourlyweather.optString("rainprobability");
										}else{
											hourWeather.rainfall = "0";
										}
										hourWeather.cityCode = cityId;
										mHourWeathers.add(hourWeather);
									}
									// mHourWeathers1 is never added to, so this always stores
									// mHourWeathers.
									weather.mHourWeathers = mHourWeathers1.size() > 0 ? mHourWeathers1 : mHourWeathers;
								}
								// desc is read only when hourlyweathers exists, since this check
								// sits inside that branch.
								if(hourlys.has("desc")){
									weather.mHoursWeatherDesc = hourlys.optString("desc");
								}
							}
						}
					}

				} catch (Exception ex) {
					ex.printStackTrace();
					Log.d("parse weather ", "parse error: " + ex.getMessage());
				}

				try {
					if (city.has("alert")) {
						JSONArray alerts = city.getJSONArray("alert");
						if (alerts != null) {
							List<WarningBean> mWarningBeans = new ArrayList<WarningBean>();
							for (int i = 0; i < alerts.length(); i++) {
								JSONObject alert = (JSONObject) alerts.get(i);
								String typeName = alert.optString("TypeName");
								String levelName = alert.optString("levelName");
								String title = alert.optString("title");
								String link = alert.optString("mobilelink");
								String content = alert.optString("content");
								String id = alert.optString("id");
								// A missing publictime passes 0 to the formatter.
								String publictime = DateUtils.getDateAndTimeSecondByMillissecond(alert.optLong("publictime"));
								WarningBean warningBean = new WarningBean();
								warningBean.warning_type_int = alert.optInt("type");
								warningBean.warning_level_int = alert.optInt("level");
								warningBean.warning_city_id = cityId;
								warningBean.warning_servertime = String.valueOf(serverTime);

								try {
									// Depends on the city section above; without a city object the
									// warning's city name stays unset.
									if (weather.myCityBean != null) {
										warningBean.warning_city_name = weather.myCityBean.city_name;
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
								if (!TextUtils.isEmpty(typeName)) {
									warningBean.warning_type = typeName;
								}
								if (!TextUtils.isEmpty(levelName)) {
									warningBean.warning_level = levelName;
								}
								if (!TextUtils.isEmpty(title)) {
									warningBean.warning_title = title;
								}
								if (!TextUtils.isEmpty(content)) {
									warningBean.warning_detail = content;
								}
								if (!TextUtils.isEmpty(id)) {
									warningBean.warning_id = id;
								}
								if (!TextUtils.isEmpty(publictime)) {
									warningBean.warning_time = publictime;
								}
								if (!TextUtils.isEmpty(link)) {
									warningBean.warning_link = link;
								}
								// Each parsed alert starts with warning_read set to "0".
								warningBean.warning_read = "0";
								mWarningBeans.add(warningBean);
							}
							weather.mWarningBeans = mWarningBeans;
						}
					}

				} catch (Exception ex) {
					ex.printStackTrace();
					Log.d("parse weather ", "parse error: " + ex.getMessage());
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			Log.d("parse  weather  exp ", "parse error: " + ex.getMessage());
			// Returning here skips the banners, so an unparseable string, or a failure outside the
			// per-section try blocks, yields a CityWeather holding only what was set so far.
			return weather;
		}
		try {

			// Banners come from the root, not from data, and are read even when there was no city
			// data.
			if (root.has("fourbanner")) {
				JSONArray fourbanners = root.getJSONArray("fourbanner");
				if (fourbanners != null) {
					List<BlockData> datas = new ArrayList<BlockData>();
					for (int i = 0; i < fourbanners.length(); i++) {
						JSONObject fourbanner = (JSONObject) fourbanners.get(i);
						BlockData data = new BlockData();
						data.block_icon = fourbanner.optString("icon");
						data.block_id = fourbanner.optString("id");
						data.block_name = fourbanner.optString("name");
						// sort is kept as given, 0 when missing, and the list keeps the array's
						// order rather than sorting by it.
						data.block_sort = fourbanner.optInt("sort");
						data.block_type = fourbanner.optString("type");
						data.block_url = fourbanner.optString("url");
						datas.add(data);
					}
					weather.mBlockDatas = datas;
				}

			}
		} catch (Exception ex) {
			ex.printStackTrace();
			Log.d("parse  weather  exp ", "parse error: " + ex.getMessage());
		}

		return weather;
	}

}
