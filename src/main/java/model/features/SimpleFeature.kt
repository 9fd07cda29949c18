package model.features

import org.json.JSONObject

/**
 * Feature parsed from JSON without any additions to [Feature].
 */
class SimpleFeature(jsonData: JSONObject, smart: Boolean) : Feature(jsonData, smart)
