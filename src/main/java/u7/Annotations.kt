package u7

// Gson's annotations, under the short names the network entities use.
typealias c_2 = com.google.gson.annotations.SerializedName
typealias a_2 = com.google.gson.annotations.Expose
