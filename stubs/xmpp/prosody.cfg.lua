-- Settings for Debian's prosody as the chat server of the app's tests and start script: plain
-- XMPP on 127.0.0.1 (port XMPP_PORT, default 5222) for the domain "localhost", accounts made by
-- in-band registration. Start: prosody --config stubs/xmpp/prosody.cfg.lua -F
-- The app reaches it with -Dmovecoordinator.xmpp=127.0.0.1:<port> -Dmovecoordinator.xmppSecurity=disabled.
local dir = os.getenv("XMPP_DATA") or "/tmp/movecoordinator-xmpp"
os.execute("mkdir -p " .. dir)
run_as_root = true
pidfile = dir .. "/prosody.pid"
data_path = dir
certificates = dir
interfaces = { "127.0.0.1" }
c2s_ports = { tonumber(os.getenv("XMPP_PORT") or "5222") }
c2s_direct_tls_ports = { }
legacy_ssl_ports = { }
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
allow_registration = true
min_seconds_between_registrations = 0
authentication = "internal_plain"
modules_enabled = { "roster"; "saslauth"; "disco"; "ping"; "register" }
modules_disabled = { "s2s" }
log = { info = dir .. "/prosody.log" }
VirtualHost "localhost"
