// Stand-in for the app's server: serves the calls of com.nordano.carwashmaster.extra.ApiService on this machine, for
// the tests and for the README's start command. Data comes from /backend/seed.json (stubs/backend/seed.json) at start
// and is kept in memory; schedule and order dates are day offsets from today in the seed.
package backend

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

data class Provider(
    var svp_id: String = "", var mobile: String = "", var svp_no: String = "", var name: String = "",
    var email: String = "", var address: String = "", var building_name: String = "", var plot_no: String = "",
    var sector_no: String = "", var area: String = "", var pin: String = "", var lat: String = "",
    var longi: String = "", var svp_img: String = "", var document: String = "", var device_token: String = "",
    var created_on: String = "", var registered_on: String = "", var registered: Boolean = false,
    var approved: Boolean = false
)

data class Car(
    var car_id: String = "", var car_no: String = "", var car_name: String = "", var brand: String = "",
    var car_type_name: String = ""
)

data class Customer(
    var user_id: String = "", var first_name: String = "", var last_name: String = "", var mobile: String = "",
    var address: String = "", var pin: String = "", var cars: List<Car> = listOf()
)

data class Schedule(
    var ord_schd_id: String = "", var day: Long = 0, var schdl_date: String = "", var slot_time: String = "",
    var schdl_status: String = "P"
)

data class Order(
    var order_id: String = "", var order_no: String = "", var svp_id: String = "", var user_id: String = "",
    var car_id: String = "", var day: Long = 0, var order_date: String = "", var schedules: List<Schedule> = listOf()
)

data class Seed(
    var providers: MutableList<Provider> = mutableListOf(), var customers: List<Customer> = listOf(),
    var orders: List<Order> = listOf()
)

class BackendServer(private val port: Int = 8080) {
    private val gson = Gson()
    private val paramsType = object : TypeToken<Map<String, String>>() {}.type
    private val listType = object : TypeToken<List<Map<String, String>>>() {}.type
    private lateinit var server: HttpServer
    private lateinit var data: Seed

    fun start(): Int {
        data = javaClass.getResourceAsStream("/backend/seed.json")!!.reader().use { gson.fromJson(it, Seed::class.java) }
        val today = LocalDate.now()
        for (order in data.orders) {
            order.order_date = today.plusDays(order.day).toString()
            order.schedules.forEach { it.schdl_date = today.plusDays(it.day).toString() }
        }
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        route("/svp_login") { login(params(it)) }
        route("/svp_registration") { register(gson.fromJson<List<Map<String, String>>>(it, listType).orEmpty()) }
        route("/svp_approval") { approval(params(it)) }
        route("/svp_dashboard") { dashboard(params(it)) }
        route("/svp_order_list") { orderList(gson.fromJson<List<Map<String, String>>>(it, listType).orEmpty()) }
        route("/svp_order_details") { orderDetails(params(it)) }
        route("/svp_order_update") { orderUpdate(params(it)) }
        server.start()
        return server.address.port
    }

    fun stop() = server.stop(0)

    private fun route(path: String, handler: (String) -> Pair<Int, Any>) {
        server.createContext(path) { exchange ->
            val (code, reply) = try {
                handler(exchange.requestBody.reader().readText())
            } catch (e: JsonParseException) {
                400 to mapOf("message" to "malformed JSON body")
            }
            val bytes = gson.toJson(reply).toByteArray()
            exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    private fun params(body: String): Map<String, String> = gson.fromJson<Map<String, String>>(body, paramsType).orEmpty()

    private fun now() = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

    private fun failed(why: String) = mapOf("status" to "failed", "message" to why)

    private fun pending(order: Order) = order.schedules.any { it.schdl_status == "P" }

    private fun login(p: Map<String, String>): Pair<Int, Any> {
        val phone = p["phone"].orEmpty()
        if (!phone.matches(Regex("\\d{10}"))) return 200 to mapOf("status" to "invalid", "mob_no" to phone)
        val svp = data.providers.find { it.mobile == phone } ?: Provider(
            svp_id = ((data.providers.maxOfOrNull { it.svp_id.toInt() } ?: 0) + 1).toString(),
            mobile = phone, created_on = now()
        ).also { data.providers.add(it) }
        svp.device_token = p["device_token"].orEmpty()
        val reply = mapOf(
            "otp" to (1000..9999).random().toString(), "svp_id" to svp.svp_id, "mob_no" to svp.mobile,
            "status" to "verified", "is_logged_in" to "Y", "created_on" to svp.created_on,
            "address_found" to if (svp.registered) "Y" else "N"
        )
        return 200 to if (!svp.registered) reply else reply + mapOf(
            "address" to svp.address, "svp_address_id" to svp.svp_id, "Svp_no" to svp.svp_no, "Svp_mob" to svp.mobile,
            "Name" to svp.name, "Email_id" to svp.email, "Pin" to svp.pin, "Lat" to svp.lat, "Long" to svp.longi,
            "Document" to svp.document, "Created_on_v" to svp.registered_on
        )
    }

    private fun register(list: List<Map<String, String>>): Pair<Int, Any> = 200 to list.map { e ->
        val svp = data.providers.find { it.svp_id == e["svp_id"] }
        when {
            svp == null -> failed("unknown service provider")
            svp.mobile != e["mob_no"] -> failed("mobile number does not match the service provider")
            e["name"].isNullOrBlank() -> failed("name is required")
            else -> {
                svp.name = e["name"]!!
                svp.email = e["email"].orEmpty()
                svp.pin = e["pin"].orEmpty()
                svp.lat = e["lat"].orEmpty()
                svp.longi = e["long"].orEmpty()
                svp.svp_img = e["svp_photo"].orEmpty()
                svp.document = e["document"].orEmpty()
                svp.address = e["address"].orEmpty()
                svp.building_name = e["building_name"].orEmpty()
                svp.plot_no = e["plot_no"].orEmpty()
                svp.sector_no = e["sector_no"].orEmpty()
                svp.area = e["area"].orEmpty()
                svp.registered = true
                svp.approved = false
                svp.registered_on = now()
                if (svp.svp_no.isEmpty()) svp.svp_no = "SVP" + svp.svp_id.padStart(4, '0')
                mapOf("status" to "success", "message" to svp.svp_no)
            }
        }
    }

    private fun approval(p: Map<String, String>): Pair<Int, Any> {
        val phone = p["phone"].orEmpty()
        val svp = data.providers.find { it.mobile == phone && it.registered }
        return 200 to when {
            svp == null -> mapOf("phone" to phone, "msg_flag" to "N", "message" to "No registration found for this number")
            !svp.approved -> mapOf(
                "phone" to phone, "msg_flag" to "W",
                "message" to "Your registration is under review. You can start once it is approved."
            )
            else -> mapOf(
                "phone" to phone, "msg_flag" to "A", "message" to "Your account is approved",
                "svp_details" to mapOf(
                    "svp_m_id" to svp.svp_id, "svp_id" to svp.svp_id, "svp_no" to svp.svp_no, "svp_mob" to svp.mobile,
                    "name" to svp.name, "email_id" to svp.email, "pin" to svp.pin, "lat" to svp.lat,
                    "longi" to svp.longi, "address" to svp.address, "building_name" to svp.building_name,
                    "plot_no" to svp.plot_no, "sector_no" to svp.sector_no, "area" to svp.area,
                    "document" to svp.document, "svp_img" to svp.svp_img, "svp_img_url" to "",
                    "created_on" to svp.registered_on
                )
            )
        }
    }

    private fun dashboard(p: Map<String, String>): Pair<Int, Any> {
        val today = LocalDate.now().toString()
        val orders = data.orders.filter { it.svp_id == p["svp_id"] }
        return 200 to mapOf(
            "total_orders" to orders.size.toString(),
            "pending_orders" to orders.count { pending(it) }.toString(),
            "today_cmplt_ordr" to orders.sumOf { o ->
                o.schedules.count { it.schdl_status == "C" && it.schdl_date == today }
            }.toString(),
            "unique_users" to orders.map { it.user_id }.distinct().size.toString()
        )
    }

    private fun header(o: Order): Map<String, String> {
        val user = data.customers.first { it.user_id == o.user_id }
        val car = user.cars.first { it.car_id == o.car_id }
        return mapOf(
            "order_id" to o.order_id, "order_no" to o.order_no, "user_id" to o.user_id, "order_date" to o.order_date,
            "order_status" to if (pending(o)) "Pending" else "Complete", "mobile_no" to user.mobile,
            "first_name" to user.first_name, "last_name" to user.last_name, "address" to user.address,
            "pin" to user.pin, "car_type_name" to car.car_type_name, "car_name" to car.car_name,
            "brand" to car.brand, "car_no" to car.car_no
        )
    }

    private fun orderList(list: List<Map<String, String>>): Pair<Int, Any> =
        200 to list.flatMap { e -> data.orders.filter { it.svp_id == e["svp_id"] }.map { header(it) } }

    private fun orderDetails(p: Map<String, String>): Pair<Int, Any> {
        val o = data.orders.find {
            it.order_id == p["order_id"] && it.user_id == p["user_id"] && it.svp_id == p["svp_id"]
        } ?: return 404 to mapOf("message" to "order not found")
        return 200 to mapOf("header" to header(o), "orders" to o.schedules.sortedBy { it.schdl_date }.map {
            mapOf(
                "ord_schd_id" to it.ord_schd_id, "schdl_date" to it.schdl_date, "slot_time" to it.slot_time,
                "schdl_status" to it.schdl_status,
                "schdl_days" to LocalDate.parse(it.schdl_date).dayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH)
            )
        })
    }

    private fun orderUpdate(p: Map<String, String>): Pair<Int, Any> {
        val s = data.orders.find { it.order_id == p["order_id"] && it.user_id == p["user_id"] }
            ?.schedules?.find { it.ord_schd_id == p["ord_schd_id"] }
            ?: return 200 to failed("no such schedule for this order and user")
        if (s.schdl_status != "P") return 200 to failed("schedule is already complete")
        if (s.schdl_date != LocalDate.now().toString()) return 200 to failed("schedule is not due today")
        s.schdl_status = "C"
        s.slot_time = p["slot_time"].orEmpty()
        return 200 to mapOf("status" to "success", "message" to "Schedule ${s.ord_schd_id} marked complete")
    }
}

fun main(args: Array<String>) {
    val port = BackendServer(args.getOrNull(0)?.toInt() ?: 8080).start()
    println("Backend stand-in listening on http://127.0.0.1:$port/")
    Thread.currentThread().join()
}
