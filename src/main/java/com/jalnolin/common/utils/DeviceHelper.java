/*
 * Turns a device's JSON object into a flat list of display rows described by table metadata.
 * deviceProperty and deviceRecordProperty fetch the table definition and the device data as Rx
 * observables through the repositories and hand both to buildDeviceGroup. buildDeviceGroup walks
 * every field group in order, keeps visible fields, and asks getValue for a display string and
 * getType for a display kind. getValue picks a formatting branch by the field's edit rule, tuned
 * by optional JSON options in the field's func string, and falls back to the field's defaults when
 * the result is empty.
 */
package com.jalnolin.common.utils;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.model.FieldGroup;
import com.jalnolin.common.model.FieldInfo;
import com.jalnolin.common.model.TableInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class DeviceHelper {

	/**
	 * Display kind that getType derives from a field's name and edit rule.
	 */
	public enum FieldType {
		NUMBER, STRING, BOOLEAN, COLOR, QRCODE, IMAGE
	}

	/**
	 * One visible field as a display row; value is already formatted for showing.
	 */
	public static class DeviceProperty {
		public int id;
		public String name;
		public String value;
		public int groupId;
		public String groupName;
		public FieldType type;
	}

	/**
	 * zip waits until both the table definition and the device object have emitted, then pairs
	 * them.
	 */
	public static Observable<List<DeviceProperty>> deviceProperty(final int objType, final int objId,
	                                                              final DataDictRepository tableInfoRepository, final DevicesRepository devicesRepository) {
		return Observable.zip(tableInfoRepository.tableInfo(objType),
				devicesRepository.readObject(objType, objId),
				new Func2<TableInfo, JsonObject, List<DeviceProperty>>() {
					@Override
					public List<DeviceProperty> call(TableInfo tableInfo, JsonObject deviceInfo) {
						// The argument fills obj_type only when the object lacks it, so a value
						// already in the object is kept.
						if(!deviceInfo.has("obj_type")) {
							deviceInfo.addProperty("obj_type", objType);
						}
						return buildDeviceGroup(tableInfo, deviceInfo);
					}
				});
	}

	/**
	 * Runs the two reads in sequence, because the recorder read needs the table name from the
	 * fetched table definition.
	 */
	public static Observable<List<DeviceProperty>> deviceRecordProperty(final int objType, final int objId,
	                                                              final DataDictRepository tableInfoRepository, final DevicesRepository devicesRepository) {
		return tableInfoRepository.tableInfo(objType).flatMap(new Func1<TableInfo, Observable<List<DeviceProperty>>>() {
			@Override
			public Observable<List<DeviceProperty>> call(final TableInfo tableInfo) {
				return devicesRepository.readRecorder(objId, objType, tableInfo.getName()).map(new Func1<JsonObject, List<DeviceProperty>>() {
					@Override
					public List<DeviceProperty> call(JsonObject deviceObj) {
						// A null record skips the obj_type step; buildDeviceGroup then returns
						// null for it.
						if(deviceObj != null && !deviceObj.has("obj_type")) {
							deviceObj.addProperty("obj_type", objType);
						}
						return buildDeviceGroup(tableInfo, deviceObj);
					}
				});
			}
		});
	}

	/**
	 * Returns null, not an empty list, when the table has no field groups or the device object is
	 * null. Otherwise rows keep group order, then field order within each group, and the list is
	 * empty if no field is visible.
	 */
	public static List<DeviceProperty> buildDeviceGroup(TableInfo tableInfo, JsonObject deviceInfo) {

		List<DeviceProperty> group = null;

		if (tableInfo != null && tableInfo.getData() != null
				&& !tableInfo.getData().isEmpty() && deviceInfo != null) {

			List<FieldGroup> fieldGroups = tableInfo.getData();

			group = new ArrayList<>();

			for (FieldGroup fieldGroup : fieldGroups) {
				List<FieldInfo> fieldInfos = fieldGroup.getData();

				for (FieldInfo fieldInfo : fieldInfos) {
					// Only a visible flag of exactly 1 produces a row.
					if (fieldInfo.getVisible() == 1) {
						DeviceProperty devicePropertyGroup = new DeviceProperty();

						devicePropertyGroup.groupId = fieldGroup.getId();
						devicePropertyGroup.groupName = fieldGroup.getName();
						devicePropertyGroup.id = fieldInfo.getId();
						devicePropertyGroup.name = fieldInfo.getDescr();
						devicePropertyGroup.value = getValue(fieldInfo, deviceInfo);
						devicePropertyGroup.type = getType(fieldInfo);

						group.add(devicePropertyGroup);
					}
				}

			}
		}
		return group;
	}

	private static String getValue(final FieldInfo fieldInfo, JsonObject deviceInfo) {
		String valueStr = "";

		// Keys are the lowercased field name, so a field named "Temp" reads "temp" and
		// "temp_hidden".
		String lowKey = fieldInfo.getName().toLowerCase();

		String keyHidden = lowKey + "_hidden";

		// A primitive under the "_hidden" key is returned as is, bypassing edit-rule formatting,
		// defaults, prefix and suffix.
		if(deviceInfo.has(keyHidden) && deviceInfo.get(keyHidden).isJsonPrimitive()) {
			valueStr = deviceInfo.getAsJsonPrimitive(keyHidden).getAsString();
		} else {
			// The func string is an optional JSON object of options; if parsing fails or it is not
			// an object, funcstr stays null and every option takes its default.
			String funcstrJson = fieldInfo.getFuncStr();
			JsonObject funcstr = null;
			if (funcstrJson != null && !funcstrJson.isEmpty()) {
				try {
					JsonParser parser = new JsonParser();
					funcstr = parser.parse(funcstrJson).getAsJsonObject();
				} catch (Exception ignored) {
				}
			}

			switch (fieldInfo.getEditRule()) {
				// Boolean rule: a missing or unreadable value counts as false, "reverse": true
				// flips it, and the result is "1" or "0", so true with reverse gives "0".
				case 1:
				{
					Boolean v = false;
					try {
						v = deviceInfo.getAsJsonPrimitive(lowKey).getAsBoolean();
					} catch (Exception ignored) {
					}
					if(funcstr != null) {
						JsonPrimitive reverseJson = funcstr.getAsJsonPrimitive("reverse");
						if(reverseJson != null && reverseJson.isBoolean()) {
							boolean reverse = reverseJson.getAsBoolean();
							if(reverse)
								v = !v;
						}
					}
					valueStr = v ? "1" : "0";
				}
				break;
				// Reads an int and multiplies it by an optional numeric "factor": 25 with factor
				// 0.5 gives "12.5", and without a factor it gives "25".
				case 30://: `'十进制数(施耐德)'
				{
					int v = 0;
					try {
						v = deviceInfo.getAsJsonPrimitive(lowKey).getAsInt();
					} catch (Exception ignored) {
					}
					JsonPrimitive factorJson = null;
					if(funcstr != null) {
						factorJson = funcstr.getAsJsonPrimitive("factor");
					}
					if(factorJson!=null && factorJson.isNumber()) {
						double factor = factorJson.getAsDouble();
						valueStr = String.valueOf(v * factor);
					} else {
						valueStr = String.valueOf(v);
					}
				}
				break;
				// Same as rule 30 but reads a double, so even without a factor the output keeps a
				// decimal, e.g. 3 becomes "3.0".
				case 31://: `'十进制数(欧姆龙)'
				{
					double v = 0.;
					try {
						v = deviceInfo.getAsJsonPrimitive(lowKey).getAsDouble();
					} catch (Exception ignored) {
					}
					JsonPrimitive factorJson = null;
					if(funcstr != null) {
						factorJson = funcstr.getAsJsonPrimitive("factor");
					}
					if(factorJson!=null && factorJson.isNumber()) {
						double factor = factorJson.getAsDouble();
						valueStr = String.valueOf(v * factor);
					} else {
						valueStr = String.valueOf(v);
					}
				}
				break;
				// Template rule: each comma-separated key in "args" (used as written, not
				// lowercased) replaces {n} and %n% in "format", so args "sn, mac" with "{1}-%2%"
				// gives sn + "-" + mac. A missing key inserts "". Without both strings the value
				// stays empty and the defaults apply.
				case 33:
				{
					if(funcstr != null) {
						JsonPrimitive argsJson = funcstr.getAsJsonPrimitive("args");
						JsonPrimitive formatJson = funcstr.getAsJsonPrimitive("format");
						if(argsJson!=null && argsJson.isString() &&
								formatJson!=null && formatJson.isString()) {
							String args = argsJson.getAsString();
							String format = formatJson.getAsString();
							valueStr = format;

							String[] arr = args.split(",");
							for(int i=0; i<arr.length; ++i) {
								String arg = arr[i].trim();
								String argValue = "";
								try {
									argValue = deviceInfo.getAsJsonPrimitive(arg).getAsString();
								} catch (Exception ignored) {
								}
								String argHolder = "{" + (i + 1) + "}";
								valueStr = valueStr.replace(argHolder, argValue);
								argHolder = "%" + (i+1) + "%";
								valueStr = valueStr.replace(argHolder, argValue);
							}
						}
					}
				}
				break;
				case 9: //: `日期`,
				case 10: //: `时间`,
				case 32://: `日期时分秒`
				{
					// A zero or unreadable timestamp yields "", which the default fallback below
					// then replaces.
					long timestamp = 0;
					try {
						timestamp = deviceInfo.getAsJsonPrimitive(lowKey).getAsLong();
					} catch (Exception ignored) {
					}
					if (timestamp == 0) {
						valueStr = "";
					} else {
						// The "seconds" mode treats the number as Unix seconds. "ymd" and "hms"
						// treat it as packed decimal digits instead.
						String mode = "seconds";
						String default_value = "Y-m-d H:i:S";
						//获取的Json为秒数
						switch (fieldInfo.getEditRule()) {
							case 9:
								default_value = "Y-m-d";
								break;
							case 10:
								default_value = "H:i:S";
								break;
						}
						String format = default_value;
						if (funcstr != null) {
							JsonPrimitive modeJson = funcstr.getAsJsonPrimitive("mode");
							if (modeJson != null && modeJson.isString()) {
								mode = modeJson.getAsString();
							}
							JsonPrimitive formatJson = funcstr.getAsJsonPrimitive("format");
							if (formatJson != null && formatJson.isString()) {
								format = formatJson.getAsString();
							}
						}

						if ("ymd".equalsIgnoreCase(mode)) {
							valueStr = parseYmd(format, timestamp);
						} else if ("hms".equalsIgnoreCase(mode)) {
							valueStr = parseHms(format, timestamp);
						} else {
							// The calendar uses the device's default time zone, and seconds are
							// scaled to milliseconds. MONTH is zero-based, hence +1. The letters
							// are replaced one after another with unpadded numbers, so minute 5
							// shows as "5".
							GregorianCalendar calendar = new GregorianCalendar();
							calendar.setTimeInMillis(timestamp * 1000);
							valueStr = format;
							valueStr = valueStr.replace("Y", String.valueOf(calendar.get(GregorianCalendar.YEAR)));
							valueStr = valueStr.replace("m", String.valueOf(calendar.get(GregorianCalendar.MONTH) + 1));
							valueStr = valueStr.replace("d", String.valueOf(calendar.get(GregorianCalendar.DAY_OF_MONTH)));
							valueStr = valueStr.replace("H", String.valueOf(calendar.get(GregorianCalendar.HOUR_OF_DAY)));
							valueStr = valueStr.replace("i", String.valueOf(calendar.get(GregorianCalendar.MINUTE)));
							valueStr = valueStr.replace("S", String.valueOf(calendar.get(GregorianCalendar.SECOND)));
						}
					}
				}
				break;
				case 5://: `颜色值`
				{
					int v = 0;
					try {
						v = deviceInfo.getAsJsonPrimitive(lowKey).getAsInt();
					} catch (Exception ignored) {
					}
					// Hex without padding: 255 gives "#ff", and a negative int gives eight digits,
					// e.g. -1 gives "#ffffffff".
					valueStr = "#" + Integer.toHexString(v);
				}
				break;
				// Image and unknown rules show the raw value as a string, and a JSON number comes
				// back in its string form.
				case 34://: `图片`
				default:
					valueStr = "";
					try {
						valueStr = deviceInfo.getAsJsonPrimitive(lowKey).getAsString();
					} catch (Exception ignored) {
					}

			}

			// An empty result falls back to the default description, then the default value, then
			// "". The prefix and suffix are only added to non-empty values.
			if (valueStr == null || valueStr.isEmpty()) {
				valueStr = fieldInfo.getDefaultValDesc();

				if (valueStr == null || valueStr.isEmpty()) {
					valueStr = fieldInfo.getDefaultValue();

					if (valueStr == null || valueStr.isEmpty()) {
						valueStr = "";
					}
				}

			} else {
				//添加前缀、后缀
				String prefix = "";
				String suffix = "";
				if (funcstr != null) {
					JsonPrimitive prefixJson = funcstr.getAsJsonPrimitive("prefix");
					if (prefixJson != null && prefixJson.isString()) {
						prefix = prefixJson.getAsString();
					}

					// Reset to null so that a func string with no suffix or dispUnit adds nothing.
					// "dispUnit" is used only when "suffix" is absent or not a string.
					suffix = null;
					JsonPrimitive suffixJson = funcstr.getAsJsonPrimitive("suffix");
					if (suffixJson == null || !suffixJson.isString()) {
						suffixJson = funcstr.getAsJsonPrimitive("dispUnit");
					}
					if (suffixJson != null && suffixJson.isString()) {
						suffix = suffixJson.getAsString();
					}
				}
				StringBuilder stringBuilder = new StringBuilder();
				if (prefix != null && !prefix.isEmpty()) {
					stringBuilder.append(prefix);
				}

				// The separating space follows the prefix only when a prefix was written.
				if (stringBuilder.length() > 0) {
					stringBuilder.append(" ");
				}

				stringBuilder.append(valueStr);

				if (suffix != null && !suffix.isEmpty()) {
					// valueStr is non-empty here, so a suffix is always preceded by a space:
					// "12.5" with prefix "~" and dispUnit "kW" gives "~ 12.5 kW".
					if (stringBuilder.length() > 0) {
						stringBuilder.append(" ");
					}
					stringBuilder.append(suffix);
				}

				valueStr = stringBuilder.toString();
			}
		}

		return valueStr;
	}

	/**
	 * A field named "imgurl" in any letter case is an image whatever its rule. Otherwise the rule
	 * decides, and unknown rules map to STRING.
	 */
	private static FieldType getType(final FieldInfo fieldInfo) {
		if (fieldInfo.getName().equalsIgnoreCase("imgurl"))
			return FieldType.IMAGE;
		switch (fieldInfo.getEditRule()) {
			case 1:
				return FieldType.BOOLEAN;

			case 5:// `颜色值`
				return FieldType.COLOR;
			case 30://: `'十进制数(施耐德)'
			case 31://: `'十进制数(欧姆龙)'
				return FieldType.NUMBER;
			case 9: // `日期`
				return FieldType.STRING;
			case 10: // `时间`
				return FieldType.STRING;
			case 32: // `日期时分秒`
				return FieldType.STRING;
			case 33:// `'二维码'
				return FieldType.QRCODE;
			case 34:// `图片`
				return FieldType.IMAGE;
			default:
				return FieldType.STRING;
		}
	}

	/**
	 * Unpacks a Y*10000 + m*100 + d number: 12340506 gives y=1234, m=5, d=6, so "Y-m-d" becomes
	 * "1234-5-6" without zero padding.
	 */
	private static String parseYmd(String format, long ymd) {
		int y = (int) Math.floor(ymd / 10000L);
		ymd -= y * 10000;
		int m = (int) Math.floor(ymd / 100L);
		ymd -= m * 100;
		int d = (int) Math.floor(ymd % 100L);

		format = format.replace("Y", String.valueOf(y));
		format = format.replace("m", String.valueOf(m));
		format = format.replace("d", String.valueOf(d));
		return format;
	}

	/**
	 * Unpacks an h*10000 + i*100 + s number: 93005 gives h=9, i=30, s=5, so "H:i:S" becomes
	 * "9:30:5".
	 */
	private static String parseHms(String format, long hms) {
		int h = (int) Math.floor(hms / 10000L);
		hms -= h * 10000;
		int i = (int) Math.floor(hms / 100L);
		hms -= i * 100;
		int s = (int) Math.floor(hms % 100L);

		format = format.replace("H", String.valueOf(h));
		format = format.replace("i", String.valueOf(i));
		format = format.replace("S", String.valueOf(s));
		return format;
	}

}
