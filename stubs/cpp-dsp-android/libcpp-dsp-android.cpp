// libcpp-dsp-android: a STAND-IN for the maker's native DSP library "cpp-dsp-android", which is
// not available to this project. Written for this project from the callers of the generated SWIG
// classes in 001_headless/.../kcl/generated (KCLJNI.java) and the Kotlin that uses them. It
// implements only the KCLJNI natives that the project's Kotlin reaches through those classes.
//
// Pipeline: each RGBA frame gives its mean colour; the finger rule is the one of
// core/measurement/FingerDetectionHelper.kt. The pulse wave is the negated red mean, resampled to
// FS Hz, detrended (minus a moving mean) and smoothed (short moving mean). Peaks are local maxima
// of that wave; successive peaks give RR intervals. An RR interval is a good (NN) beat when the
// signal quality (best normalised autocorrelation of the wave over a heart-beat lag) is at least
// SIGNAL_QUALITY_THRESHOLD and it lies within FACTOR_RR of the median of the last RR intervals.
// progress = good beats / recording.num_peaks_required (exactly 1.0 once reached);
// error = MeasurementTimeout once recording.max_duration_sec have passed without that.
// RealtimeDataKCL: draw_data is the last display.signal_width_msec of the wave chosen by
// display.signal (a fixed length from the first frame on), draw_peaks the draw_data indices of all
// peaks, peaks those of the peaks that ended a good beat, new_hr_bpm / new_hr_alpha the heart rate
// of each RR interval found in this frame and its weight (signal quality, 0 for a non-NN beat).
// finish() returns an independent FullMeasurementKCL with HR data, HRV indices (stress index after
// Baevsky from a 50 ms RR histogram), the accelerometer samples and the raw colour means.
//
// Storages (in the directory the Kotlin passes, the app's files dir; one text record per line):
//   kcl_history.txt           HistoryStorage, one measurement per line
//   kcl_obqa.txt              OBQAStorage, one answer set per line
//   kcl_sync/m_<inst>_<id>.txt MeasurementStorage, lines "full …", "phone …", "pmqa …"
//   kcl_sync/obqa_<ms>.txt    copy of each onboarding answer set, for upload
// Everything in kcl_sync/ is pending for the backend; number_of_files_to_sync counts it in the
// files dir last named by a storage or a sync (it takes no path). OBQAStorage.get_newest with
// nothing stored throws a RuntimeException (the Kotlin repository turns that into null).
//
// Backend: never contacts a host. The Java system property "kcl.backend.dir" names a local folder
// that plays the backend server:
//   - property unset or folder missing: login and sync answer CONNECTION_DROPPED;
//   - <dir>/partners lists the known partners, one name per line; a partner not listed there (or
//     no such file) gets ACCOUNT_NOT_FOUND, at login and at sync;
//   - a login (anonymous, or with a non-empty partner token; an empty one gets
//     INVALID_PARTNER_TOKEN) writes <dir>/sessions/<session_id> holding the token and instance id;
//   - sync needs that session file with the same token and instance, else EXPIRED_GARLAVIO_TOKEN;
//     it then moves every file of <files dir>/kcl_sync/ to <dir>/uploads/<instance_id>/ (a file
//     already there is appended to);
//   - an empty sdk key, instance id, partner or path gets INVALID_ARGUMENT.
#include <jni.h>

#include <algorithm>
#include <array>
#include <chrono>
#include <cmath>
#include <cstdio>
#include <deque>
#include <filesystem>
#include <fstream>
#include <map>
#include <mutex>
#include <random>
#include <set>
#include <sstream>
#include <stdexcept>
#include <string>
#include <type_traits>
#include <vector>

namespace fs = std::filesystem;
using std::string;
using std::vector;

// ---------------------------------------------------------------- types and enum values
enum { Regular, BiofeedbackBaseline, BiofeedbackPaced };            // MeasurementTypeKCL
enum { SigRaw, SigDetrended, SigBandpassed };                        // DisplayOptions::Signal
enum { NoError, MeasurementTimeout };                               // RealtimeDataKCL::Error
enum { EvalUnknown, EvalPoor, EvalOkay, EvalGood, EvalExcellent };  // HRVIndicesKCL::Eval
enum { SUCCESS, GENERIC, ACCOUNT_NOT_FOUND, INVALID_PARTNER_TOKEN, EXPIRED_PARTNER_TOKEN,
       EXPIRED_GARLAVIO_TOKEN, INVALID_JSON, INVALID_FILE_UPLOAD, CONNECTION_DROPPED, DUPLICATE,
       INVALID_ARGUMENT };                                          // BackendResult::Code

using UUID = std::array<short, 16>;
struct Stats { int cnt = 0; double min = 0, max = 0, med = 0, avg = 0, std = 0; };
struct HRData { int fs = 0; vector<int> rr, nn; Stats nn_stats, hr_stats; double rmssd = 0, si = 0; };
struct HRV {
  double hr_avg = 0; int hr_eval = EvalUnknown;
  double rmssd = 0, rmssd_norm = 0; int rmssd_eval = EvalUnknown;
  double si = 0, si_norm = 0; int si_eval = EvalUnknown;
};
struct PMQA { long long ts = 0; int mood = 0, physical = 0, caffeine = 0, nicotine = 0; string comment; };
struct Breathing {};
struct Metadata { UUID mid{}, iid{}, bid{}; int type = Regular; };
struct Measurement : Metadata {
  long long start = 0, duration = 0; HRData hr; HRV hrv; PMQA pmqa; Breathing breathing; bool ok = false;
};
struct Phone { string manufacturer, model, os, app, tz; int tz_offs = 0; };
struct Acc { long long t = 0; double x = 0, y = 0, z = 0; };
struct Ppg { long long t = 0; double r = 0, g = 0, b = 0; };
struct Full : Measurement { Phone phone; Stats fps, acc_stats; vector<Acc> acc; vector<Ppg> ppg; };
struct OBQA { long long ts = 0; int sex = 0, birth_year = 0; double height = 0, weight = 0; };
struct Recording { int num_peaks_required = 60, max_duration_sec = 180; };
struct Display { int signal = SigBandpassed, signal_width_msec = 5000, smooth_heart_rate = 3; Stats baseline_hr; };
struct Options { Recording recording; Display display; };
struct Realtime {
  bool ignore = true, finger = false, lock = false; int error = NoError;
  double progress = 0, snr = 0, bpm = 0, fps = 0, quality = 0;
  vector<double> draw, new_hr_bpm, new_hr_alpha; vector<int> draw_peaks, peaks; string debug;
};
struct Result { int code = SUCCESS; string description, token, session; };
struct FileBase { string file; };
struct HistoryStore : FileBase {};
struct MeasurementStore : FileBase {};
struct OBQAStore : FileBase { string dir; };
struct Backend { string url; };

// Analysis settings, named after the AnalysisOptions fields (the Kotlin leaves them at defaults).
constexpr int FS = 30;                    // ppg_upsample_to_fps: the wave is resampled to this rate
constexpr int FINGER_DETECT_MSEC = 1000;  // finger held this long: camera_lock
constexpr int HIPASS_MSEC = 1200, LOPASS_MSEC = 150, CORR_LENGTH_MSEC = 3000;
constexpr int MIN_PEAK_DIST_MSEC = 300, MAX_PEAK_DIST_MSEC = 2000;
constexpr double FACTOR_RR = 0.3, FACTOR_AMP = 0.3, SIGNAL_QUALITY_THRESHOLD = 0.5;
constexpr int H = HIPASS_MSEC * FS / 1000, L = LOPASS_MSEC * FS / 1000, W = CORR_LENGTH_MSEC * FS / 1000;
constexpr int MIN_DIST = MIN_PEAK_DIST_MSEC * FS / 1000, MAX_DIST = MAX_PEAK_DIST_MSEC * FS / 1000;
constexpr int K = MIN_DIST / 2;           // a peak is the highest sample within K samples each side

static std::mutex g_pipe_mu, g_file_mu;   // pipelines; files
static std::set<void*> g_pipes;           // live pipelines (frame jobs may outlive a delete)
static string g_files_dir;                // the app's files dir, from the storages and from sync

static long long now_ms() {
  return std::chrono::duration_cast<std::chrono::milliseconds>(
      std::chrono::system_clock::now().time_since_epoch()).count();
}

static Stats stats(vector<double> v) {
  Stats s; s.cnt = (int)v.size();
  if (v.empty()) return s;
  std::sort(v.begin(), v.end());
  size_t n = v.size();
  s.min = v.front(); s.max = v.back(); s.med = n % 2 ? v[n / 2] : (v[n / 2 - 1] + v[n / 2]) / 2;
  double sum = 0, q = 0;
  for (double x : v) sum += x;
  s.avg = sum / n;
  for (double x : v) q += (x - s.avg) * (x - s.avg);
  s.std = n > 1 ? std::sqrt(q / (n - 1)) : 0;
  return s;
}

static double median(vector<double> v) { return stats(std::move(v)).med; }

// Baevsky stress index AMo / (2 Mo MxDMn) from a 50 ms histogram of the NN intervals (ms), in 1/s².
// MxDMn is taken as at least one sample period, the resolution of the peak times.
static double stress_index(const vector<double>& nn) {
  if (nn.size() < 2) return 0;
  std::map<long, int> hist;
  for (double x : nn) hist[(long)(x / 50)]++;
  auto mode = std::max_element(hist.begin(), hist.end(), [](auto& a, auto& b) { return a.second < b.second; });
  double mo = (mode->first + 0.5) * 0.05, amo = 100.0 * mode->second / nn.size();
  auto [mn, mx] = std::minmax_element(nn.begin(), nn.end());
  double mxdmn = std::max(*mx - *mn, 1000.0 / FS) / 1000;
  return amo / (2 * mo * mxdmn);
}

// 0..100 on a log scale between lo and hi
static double norm(double v, double lo, double hi) {
  return v <= 0 ? 0 : std::clamp(100 * std::log(v / lo) / std::log(hi / lo), 0.0, 100.0);
}

static bool finger_rule(double r, double g, double b) {  // FingerDetectionHelper.checkFingerDetected
  const double theta = 0.125, c4 = std::pow(1 - theta, 4), R = r / 255, G = g / 255, B = b / 255;
  return R > theta && std::pow(R, 4) + std::pow(1 - G, 4) > c4 && std::pow(R, 4) + std::pow(1 - B, 4) > c4;
}

// ---------------------------------------------------------------- pipeline
struct Pipeline {
  struct Sample { long long t; double raw, det, bp; };
  Metadata meta; Options opt;
  long long t0 = -1, t_last = -1, start_ms = 0, finger_since = -1, grid_k = 0, ns = 0, seg_count = 0;
  long long last_peak = -1; double last_peak_t = -1, last_v = 0, fps = 0, quality = 0;
  std::deque<Sample> seg;               // recent samples of the current finger segment
  std::deque<double> draw;              // display window
  std::deque<long long> peak_idx, good_idx;
  vector<int> rrs, nns; int good = 0;
  vector<double> fps_hist; vector<Acc> acc; vector<Ppg> ppg;

  Pipeline(const Metadata& m, const Options& o) : meta(m), opt(o), start_ms(now_ms()) {}

  size_t draw_len() const { return std::max(1, opt.display.signal_width_msec * FS / 1000); }

  void reset_segment() { seg.clear(); seg_count = 0; last_peak = -1; last_peak_t = -1; }

  // best normalised autocorrelation of the last W samples over heart-beat lags, 0..1
  double signal_quality() const {
    if (seg_count < H + L + W || (int)seg.size() < W) return 0;
    double best = 0;
    size_t o = seg.size() - W;
    for (int lag = MIN_DIST; lag <= std::min(MAX_DIST, 2 * W / 3); lag++) {
      double xy = 0, xx = 0, yy = 0;
      for (int i = 0; i + lag < W; i++) {
        double a = seg[o + i].bp, b = seg[o + i + lag].bp;
        xy += a * b; xx += a * a; yy += b * b;
      }
      if (xx > 0 && yy > 0) best = std::max(best, xy / std::sqrt(xx * yy));
    }
    return std::clamp(best, 0.0, 1.0);
  }

  void beat(double tp, long long idx, Realtime& rt) {
    peak_idx.push_back(idx);
    if (last_peak_t >= 0) {
      double rr = (tp - last_peak_t) / 1e6;
      if (rr >= MIN_PEAK_DIST_MSEC && rr <= MAX_PEAK_DIST_MSEC) {
        bool nn = quality >= SIGNAL_QUALITY_THRESHOLD;
        if (rrs.size() >= 3) {
          double med = median(vector<double>(rrs.end() - std::min<size_t>(rrs.size(), 5), rrs.end()));
          nn = nn && std::fabs(rr - med) <= FACTOR_RR * med;
        }
        rrs.push_back((int)std::lround(rr)); nns.push_back(nn);
        if (nn) { good++; good_idx.push_back(idx); }
        rt.new_hr_bpm.push_back(60000 / rr); rt.new_hr_alpha.push_back(nn ? quality : 0);
      }
    }
    last_peak = idx; last_peak_t = tp;
  }

  void sample(long long t, double v, bool finger, Realtime& rt) {
    long long idx = ns++;
    double shown = 0;
    if (finger) {
      seg.push_back({t, v, 0, 0}); seg_count++;
      if (seg.size() > (size_t)(W + MAX_DIST + H)) seg.pop_front();
      size_t m = seg.size(), h = std::min<size_t>(H, m), l = std::min<size_t>(L, m);
      double mean = 0, bp = 0;
      for (size_t j = m - h; j < m; j++) mean += seg[j].raw;
      seg.back().det = v - mean / h;
      for (size_t j = m - l; j < m; j++) bp += seg[j].det;
      seg.back().bp = bp / l;
      const Sample& s = seg.back();
      shown = opt.display.signal == SigRaw ? s.raw : opt.display.signal == SigDetrended ? s.det : s.bp;
      if (seg_count >= H + L + 2 * K) {  // filters settled: look for a peak K samples back
        size_t c = m - 1 - K;
        double y = seg[c].bp, env = 0;
        for (size_t j = m > 2 * FS ? m - 2 * FS : 0; j < m; j++) env = std::max(env, std::fabs(seg[j].bp));
        bool top = y > 0 && y >= FACTOR_AMP * env;
        for (size_t j = c - K; top && j < c; j++) top = seg[j].bp < y;
        for (size_t j = c + 1; top && j <= c + K; j++) top = seg[j].bp <= y;
        long long pidx = idx - K;
        if (top && (last_peak < 0 || pidx - last_peak >= MIN_DIST)) {
          double y0 = seg[c - 1].bp, y2 = seg[c + 1].bp, den = y0 - 2 * y + y2;
          double d = den != 0 ? std::clamp(0.5 * (y0 - y2) / den, -0.5, 0.5) : 0;
          beat(seg[c].t + d * 1e9 / FS, pidx, rt);
        }
      }
    } else if (seg_count) {
      reset_segment();
    }
    draw.push_back(shown);
    while (draw.size() > draw_len()) draw.pop_front();
  }

  Realtime* frame(long long ts, const unsigned char* px, int w, int h) {
    auto* rt = new Realtime();
    if (!px || w <= 0 || h <= 0 || (t_last >= 0 && ts <= t_last)) return rt;  // ignored
    rt->ignore = false;
    double r = 0, g = 0, b = 0;
    size_t n = (size_t)w * h;
    for (size_t i = 0; i < n; i++) { r += px[4 * i]; g += px[4 * i + 1]; b += px[4 * i + 2]; }
    r /= n; g /= n; b /= n;
    bool finger = finger_rule(r, g, b);
    if (t0 < 0) {
      t0 = ts; start_ms = now_ms(); draw.assign(draw_len(), 0.0);
    } else {
      double f = 1e9 / (ts - t_last);
      fps = fps > 0 ? 0.9 * fps + 0.1 * f : f;
      fps_hist.push_back(f);
    }
    ppg.push_back({ts, r, g, b});
    if (!finger) finger_since = -1;
    else if (finger_since < 0) finger_since = ts;
    double v = -r;  // more blood, less red light: the pulse wave is the negated red mean
    for (long long gt; (gt = t0 + std::llround(grid_k * 1e9 / FS)) <= ts; grid_k++) {
      double a = t_last < 0 ? 1 : double(gt - t_last) / double(ts - t_last);
      sample(gt, last_v + a * (v - last_v), finger, *rt);
    }
    t_last = ts; last_v = v;
    quality = finger ? signal_quality() : 0;

    long long first = ns - (long long)draw.size();
    while (!peak_idx.empty() && peak_idx.front() < first) peak_idx.pop_front();
    while (!good_idx.empty() && good_idx.front() < first) good_idx.pop_front();
    rt->draw.assign(draw.begin(), draw.end());
    for (long long i : peak_idx) rt->draw_peaks.push_back((int)(i - first));
    for (long long i : good_idx) rt->peaks.push_back((int)(i - first));
    int required = std::max(1, opt.recording.num_peaks_required);
    rt->progress = good >= required ? 1.0 : double(good) / required;
    vector<double> recent;
    for (size_t i = rrs.size(); i-- > 0 && (int)recent.size() < std::max(1, opt.display.smooth_heart_rate);)
      if (nns[i]) recent.push_back(rrs[i]);
    rt->bpm = finger && !recent.empty() ? 60000 / stats(recent).avg : 0;
    rt->finger = finger;
    rt->lock = finger && ts - finger_since >= FINGER_DETECT_MSEC * 1000000LL;
    rt->quality = quality;
    rt->snr = quality <= 0 ? -30 : std::clamp(10 * std::log10(quality / std::max(1e-3, 1 - quality)), -30.0, 30.0);
    rt->fps = fps;
    if (rt->progress < 1 && ts - t0 > opt.recording.max_duration_sec * 1000000000LL) rt->error = MeasurementTimeout;
    char dbg[160];
    snprintf(dbg, sizeof dbg, "fps %.1f quality %.2f good beats %d/%d rr %d", fps, quality, good, required,
             rrs.empty() ? 0 : rrs.back());
    rt->debug = dbg;
    return rt;
  }

  Full* finish(bool ok) const {
    auto* f = new Full();
    static_cast<Metadata&>(*f) = meta;
    f->start = start_ms; f->duration = t0 >= 0 ? (t_last - t0) / 1000000 : 0; f->ok = ok;
    HRData& hr = f->hr;
    hr.fs = FS; hr.rr = rrs; hr.nn = nns;
    vector<double> nn, bpm, mag;
    for (size_t i = 0; i < rrs.size(); i++) if (nns[i]) { nn.push_back(rrs[i]); bpm.push_back(60000.0 / rrs[i]); }
    hr.nn_stats = stats(nn); hr.hr_stats = stats(bpm);
    double sq = 0; int cnt = 0;
    for (size_t i = 1; i < rrs.size(); i++)
      if (nns[i] && nns[i - 1]) { double d = rrs[i] - rrs[i - 1]; sq += d * d; cnt++; }
    hr.rmssd = cnt ? std::sqrt(sq / cnt) : 0;
    hr.si = stress_index(nn);
    HRV& v = f->hrv;
    v.hr_avg = hr.hr_stats.avg; v.rmssd = hr.rmssd; v.si = hr.si;
    v.rmssd_norm = norm(hr.rmssd, 10, 100);  // 10 ms: 0, 100 ms: 100
    v.si_norm = norm(hr.si, 25, 1000);       // 25/s²: 0, 1000/s²: 100
    if (ok || nn.size() >= 2) {              // a successful measurement never gets "unknown"
      v.hr_eval = v.hr_avg < 60 ? EvalPoor : v.hr_avg <= 100 ? EvalGood : EvalOkay;  // low, normal, high
      v.rmssd_eval = v.rmssd_norm < 25 ? EvalPoor : v.rmssd_norm < 50 ? EvalOkay : v.rmssd_norm < 75 ? EvalGood : EvalExcellent;
      v.si_eval = v.si_norm >= 75 ? EvalPoor : v.si_norm >= 50 ? EvalOkay : v.si_norm >= 25 ? EvalGood : EvalExcellent;
    }
    f->fps = stats(fps_hist);
    for (const Acc& a : acc) mag.push_back(std::sqrt(a.x * a.x + a.y * a.y + a.z * a.z));
    f->acc_stats = stats(mag); f->acc = acc; f->ppg = ppg;
    return f;
  }
};

// ---------------------------------------------------------------- text records
struct Out {
  std::ostringstream o;
  Out() { o.precision(17); }
  template <class T> void num(T& v) { o << v << ' '; }
  void txt(string& s) {
    o << 's';
    for (unsigned char c : s) {
      if (c <= ' ' || c == '%') { char b[4]; snprintf(b, sizeof b, "%%%02X", c); o << b; } else o << c;
    }
    o << ' ';
  }
};
struct In {
  std::istringstream i;
  explicit In(const string& s) : i(s) {}
  template <class T> void num(T& v) { if (!(i >> v)) throw std::runtime_error("bad record"); }
  void txt(string& s) {
    string t;
    if (!(i >> t) || t[0] != 's') throw std::runtime_error("bad record");
    s.clear();
    for (size_t k = 1; k < t.size(); k++) {
      if (t[k] == '%' && k + 2 < t.size()) { s += (char)std::stoi(t.substr(k + 1, 2), nullptr, 16); k += 2; }
      else s += t[k];
    }
  }
};
template <class S, class T> std::enable_if_t<std::is_arithmetic_v<T>> io(S& s, T& v) { s.num(v); }
template <class S> void io(S& s, string& v) { s.txt(v); }
template <class S, class T, size_t N> void io(S& s, std::array<T, N>& a) { for (auto& x : a) io(s, x); }
template <class S, class T> void io(S& s, vector<T>& v) {
  size_t n = v.size(); s.num(n);
  if (n > 10000000) throw std::runtime_error("bad record");
  v.resize(n);
  for (auto& x : v) io(s, x);
}
template <class S, class... T> void all(S& s, T&... t) { (io(s, t), ...); }
template <class S> void io(S& s, Stats& x) { all(s, x.cnt, x.min, x.max, x.med, x.avg, x.std); }
template <class S> void io(S& s, HRData& x) { all(s, x.fs, x.rr, x.nn, x.nn_stats, x.hr_stats, x.rmssd, x.si); }
template <class S> void io(S& s, HRV& x) {
  all(s, x.hr_avg, x.hr_eval, x.rmssd, x.rmssd_norm, x.rmssd_eval, x.si, x.si_norm, x.si_eval);
}
template <class S> void io(S& s, PMQA& x) { all(s, x.ts, x.mood, x.physical, x.caffeine, x.nicotine, x.comment); }
template <class S> void io(S& s, Metadata& x) { all(s, x.mid, x.iid, x.bid, x.type); }
template <class S> void io(S& s, Measurement& x) {
  io(s, static_cast<Metadata&>(x)); all(s, x.start, x.duration, x.hr, x.hrv, x.pmqa, x.ok);
}
template <class S> void io(S& s, Phone& x) { all(s, x.manufacturer, x.model, x.os, x.app, x.tz, x.tz_offs); }
template <class S> void io(S& s, Acc& x) { all(s, x.t, x.x, x.y, x.z); }
template <class S> void io(S& s, Ppg& x) { all(s, x.t, x.r, x.g, x.b); }
template <class S> void io(S& s, Full& x) {
  io(s, static_cast<Measurement&>(x)); all(s, x.phone, x.fps, x.acc_stats, x.acc, x.ppg);
}
template <class S> void io(S& s, OBQA& x) { all(s, x.ts, x.sex, x.birth_year, x.height, x.weight); }

template <class T> string record(const T& x) { Out o; io(o, const_cast<T&>(x)); return o.o.str(); }
template <class T> T parse(const string& line) { In i(line); T x; io(i, x); return x; }

static vector<string> read_lines(const fs::path& p) {
  vector<string> lines; std::ifstream f(p); string l;
  while (std::getline(f, l)) if (!l.empty()) lines.push_back(l);
  return lines;
}
static void write_file(const fs::path& p, const string& text, bool append) {
  fs::create_directories(p.parent_path());
  std::ofstream f(p, append ? std::ios::app : std::ios::trunc);
  f << text;
  if (!f.flush()) throw std::runtime_error("cannot write " + p.string());
}
static string uuid_text(const UUID& u) {
  string s; char b[3];
  for (int i = 0; i < 16; i++) { snprintf(b, sizeof b, "%02x", u[i] & 0xff); s += b; if (i == 3 || i == 5 || i == 7 || i == 9) s += '-'; }
  return s;
}
static string random_hex() {
  std::random_device rd; string s; char b[9];
  for (int i = 0; i < 4; i++) { snprintf(b, sizeof b, "%08x", rd()); s += b; }
  return s;
}
static void use_dir(const string& dir) { std::lock_guard<std::mutex> lk(g_file_mu); g_files_dir = dir; }

// MeasurementStorage: one line per section ("full", "phone", "pmqa"); a save replaces its section
static void save_section(const FileBase* st, const string& name, const string& rec) {
  std::lock_guard<std::mutex> lk(g_file_mu);
  string text;
  for (const string& l : read_lines(st->file)) if (l.compare(0, name.size() + 1, name + " ") != 0) text += l + '\n';
  write_file(st->file, text + name + ' ' + rec + '\n', false);
}

// ---------------------------------------------------------------- backend
static Result* result(int code, string description = "", string token = "", string session = "") {
  return new Result{code, std::move(description), std::move(token), std::move(session)};
}
struct Server { fs::path dir; Result* error = nullptr; };

static string jstr(JNIEnv* e, jstring s);
static Server server(JNIEnv* e, const string& sdk, const string& inst, const string& partner) {
  jclass sys = e->FindClass("java/lang/System");
  jmethodID get = e->GetStaticMethodID(sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
  jstring key = e->NewStringUTF("kcl.backend.dir");
  string dir = jstr(e, (jstring)e->CallStaticObjectMethod(sys, get, key));
  Server s{dir};
  if (dir.empty() || !fs::is_directory(dir)) s.error = result(CONNECTION_DROPPED, "Backend server not reachable");
  else if (sdk.empty() || inst.empty() || partner.empty()) s.error = result(INVALID_ARGUMENT, "SDK key, instance id and partner are required");
  else {
    vector<string> partners = read_lines(s.dir / "partners");
    for (string& p : partners) p.erase(p.find_last_not_of(" \t\r") + 1);
    if (std::find(partners.begin(), partners.end(), partner) == partners.end())
      s.error = result(ACCOUNT_NOT_FOUND, "Partner account '" + partner + "' not found");
  }
  return s;
}

static Result* backend_login(JNIEnv* e, const string& sdk, const string& inst, const string& partner, const string* token) {
  Server s = server(e, sdk, inst, partner);
  if (s.error) return s.error;
  if (token && token->empty()) return result(INVALID_PARTNER_TOKEN, "Partner token is empty");
  string session = random_hex(), garlavio_token = random_hex();
  write_file(s.dir / "sessions" / session, garlavio_token + '\n' + inst + '\n' + partner + '\n', false);
  return result(SUCCESS, "", garlavio_token, session);
}

static Result* backend_sync(JNIEnv* e, const string& path, const string& sdk, const string& inst, const string& partner,
                    const string& session, const string& token) {
  Server s = server(e, sdk, inst, partner);
  if (s.error) return s.error;
  if (path.empty()) return result(INVALID_ARGUMENT, "Path is required");
  vector<string> held = session.empty() ? vector<string>() : read_lines(s.dir / "sessions" / session);
  if (held.size() < 2 || held[0] != token || held[1] != inst) return result(EXPIRED_GARLAVIO_TOKEN, "Session expired");
  std::lock_guard<std::mutex> lk(g_file_mu);
  g_files_dir = path;
  fs::path outbox = fs::path(path) / "kcl_sync", dest = s.dir / "uploads" / inst;
  if (!fs::is_directory(outbox)) return result(SUCCESS);
  for (const auto& f : fs::directory_iterator(outbox)) {
    if (!f.is_regular_file()) continue;
    std::ifstream in(f.path(), std::ios::binary);
    std::stringstream text; text << in.rdbuf();
    write_file(dest / f.path().filename(), text.str(), true);
    fs::remove(f.path());
  }
  return result(SUCCESS);
}

// ---------------------------------------------------------------- JNI helpers
#define JN(ret, name) extern "C" JNIEXPORT ret JNICALL Java_de_garlavio_sdk_headless_kcl_generated_KCLJNI_##name
template <class T> static T* P(jlong p) { return reinterpret_cast<T*>(p); }
static jlong J(const void* p) { return reinterpret_cast<jlong>(p); }
static void jthrow(JNIEnv* e, const char* cls, const string& msg) { e->ThrowNew(e->FindClass(cls), msg.c_str()); }
static void npe(JNIEnv* e) { jthrow(e, "java/lang/NullPointerException", "Attempt to dereference null object"); }
static bool in_range(JNIEnv* e, jint i, size_t n) {
  if (i >= 0 && (size_t)i < n) return true;
  jthrow(e, "java/lang/IndexOutOfBoundsException", "index out of range");
  return false;
}
static string jstr(JNIEnv* e, jstring s) {
  if (!s) return "";
  const char* c = e->GetStringUTFChars(s, nullptr);
  string r(c);
  e->ReleaseStringUTFChars(s, c);
  return r;
}
static jstring jstring_of(JNIEnv* e, const string& s) { return e->NewStringUTF(s.c_str()); }
static long long from_big(JNIEnv* e, jobject b) {
  if (!b) return 0;
  return e->CallLongMethod(b, e->GetMethodID(e->GetObjectClass(b), "longValue", "()J"));
}
static jobject to_big(JNIEnv* e, long long v) {
  jclass c = e->FindClass("java/math/BigInteger");
  return e->CallStaticObjectMethod(c, e->GetStaticMethodID(c, "valueOf", "(J)Ljava/math/BigInteger;"), (jlong)v);
}
// C++ exceptions become java.lang.RuntimeException
template <class F> static auto guard(JNIEnv* e, F f) -> decltype(f()) {
  try { return f(); } catch (const std::exception& x) { jthrow(e, "java/lang/RuntimeException", x.what()); }
  return decltype(f())();
}

// field accessors; Cls and field names are written with "_" escaped as "_1" (JNI naming)
#define GET(Cls, f, T, JT, m) JN(JT, Cls##_1##f##_1get)(JNIEnv*, jclass, jlong p, jobject) { return (JT)P<T>(p)->m; }
#define SET(Cls, f, T, JT, m) JN(void, Cls##_1##f##_1set)(JNIEnv*, jclass, jlong p, jobject, JT v) { P<T>(p)->m = v; }
#define GETP(Cls, f, T, m) JN(jlong, Cls##_1##f##_1get)(JNIEnv*, jclass, jlong p, jobject) { return J(&P<T>(p)->m); }
#define SETP(Cls, f, T, m)                                                                    \
  JN(void, Cls##_1##f##_1set)(JNIEnv* e, jclass, jlong p, jobject, jlong v, jobject) {       \
    if (!v) return npe(e);                                                                   \
    P<T>(p)->m = *P<decltype(T::m)>(v);                                                      \
  }
#define GETS(Cls, f, T, m) JN(jstring, Cls##_1##f##_1get)(JNIEnv* e, jclass, jlong p, jobject) { return jstring_of(e, P<T>(p)->m); }
#define SETS(Cls, f, T, m) JN(void, Cls##_1##f##_1set)(JNIEnv* e, jclass, jlong p, jobject, jstring v) { P<T>(p)->m = jstr(e, v); }
#define GETB(Cls, f, T, m) JN(jobject, Cls##_1##f##_1get)(JNIEnv* e, jclass, jlong p, jobject) { return to_big(e, P<T>(p)->m); }
#define SETB(Cls, f, T, m) JN(void, Cls##_1##f##_1set)(JNIEnv* e, jclass, jlong p, jobject, jobject v) { P<T>(p)->m = from_big(e, v); }
#define NEW(Cls, T) JN(jlong, new_1##Cls)(JNIEnv*, jclass) { return J(new T()); }
#define DEL(Cls, T) JN(void, delete_1##Cls)(JNIEnv*, jclass, jlong p) { delete P<T>(p); }
#define UPCAST(Cls, T, B) JN(jlong, Cls##_1SWIGUpcast)(JNIEnv*, jclass, jlong p) { return J(static_cast<B*>(P<T>(p))); }
#define ENUM(E, n, v) JN(jint, E##_1##n##_1get)(JNIEnv*, jclass) { return v; }

// ---------------------------------------------------------------- byte array
JN(jlong, new_1byte_1array)(JNIEnv*, jclass, jint n) { return J(new jbyte[n > 0 ? n : 1]()); }
JN(void, delete_1byte_1array)(JNIEnv*, jclass, jlong p) { delete[] P<jbyte>(p); }
JN(void, byte_1array_1setitem)(JNIEnv*, jclass, jlong p, jint i, jbyte v) { P<jbyte>(p)[i] = v; }

// ---------------------------------------------------------------- enum values
ENUM(MeasurementTypeKCL, Regular, Regular)
ENUM(MeasurementTypeKCL, BiofeedbackBaseline, BiofeedbackBaseline)
ENUM(MeasurementTypeKCL, BiofeedbackPaced, BiofeedbackPaced)
ENUM(DisplayOptions_1Signal, raw, SigRaw)
ENUM(DisplayOptions_1Signal, detrended, SigDetrended)
ENUM(DisplayOptions_1Signal, bandpassed, SigBandpassed)
ENUM(RealtimeDataKCL_1Error, NoError, NoError)
ENUM(RealtimeDataKCL_1Error, MeasurementTimeout, MeasurementTimeout)
ENUM(OnboardingQuestionnaireAnswers_1Sex, unknown, 0)
ENUM(OnboardingQuestionnaireAnswers_1Sex, male, 1)
ENUM(OnboardingQuestionnaireAnswers_1Sex, female, 2)
ENUM(OnboardingQuestionnaireAnswers_1Sex, other, 3)
ENUM(PostMeasurementQuestionnaireAnswersKCL_1Mood, unknown, 0)
ENUM(PostMeasurementQuestionnaireAnswersKCL_1Mood, bad, 1)
ENUM(PostMeasurementQuestionnaireAnswersKCL_1Mood, okay, 2)
ENUM(PostMeasurementQuestionnaireAnswersKCL_1Mood, good, 3)
ENUM(PostMeasurementQuestionnaireAnswersKCL_1Mood, happy, 4)
ENUM(PostMeasurementQuestionnaireAnswersKCL_1Physical, unknown, 0)
ENUM(PostMeasurementQuestionnaireAnswersKCL_1Physical, sick, 1)
ENUM(PostMeasurementQuestionnaireAnswersKCL_1Physical, tense, 2)
ENUM(PostMeasurementQuestionnaireAnswersKCL_1Physical, tired, 3)
ENUM(PostMeasurementQuestionnaireAnswersKCL_1Physical, great, 4)
ENUM(PostMeasurementQuestionnaireAnswersKCL_1Intake, unknown, 0)
ENUM(PostMeasurementQuestionnaireAnswersKCL_1Intake, never, 1)
ENUM(PostMeasurementQuestionnaireAnswersKCL_1Intake, no, 2)
ENUM(PostMeasurementQuestionnaireAnswersKCL_1Intake, yes, 3)
ENUM(HRVIndicesKCL_1Eval, unknown, EvalUnknown)
ENUM(HRVIndicesKCL_1Eval, poor, EvalPoor)
ENUM(HRVIndicesKCL_1Eval, okay, EvalOkay)
ENUM(HRVIndicesKCL_1Eval, good, EvalGood)
ENUM(HRVIndicesKCL_1Eval, excellent, EvalExcellent)
ENUM(BackendResult_1Code, SUCCESS, SUCCESS)

// ---------------------------------------------------------------- UUID and vectors
JN(jlong, new_1CppUUID_1_1SWIG_10)(JNIEnv*, jclass) { return J(new UUID()); }
DEL(CppUUID, UUID)
JN(jlong, CppUUID_1size)(JNIEnv*, jclass, jlong, jobject) { return 16; }
JN(jshort, CppUUID_1get)(JNIEnv* e, jclass, jlong p, jobject, jint i) { return in_range(e, i, 16) ? (*P<UUID>(p))[i] : 0; }
JN(void, CppUUID_1set)(JNIEnv* e, jclass, jlong p, jobject, jint i, jshort v) { if (in_range(e, i, 16)) (*P<UUID>(p))[i] = v; }

JN(jlong, new_1IntVector_1_1SWIG_10)(JNIEnv*, jclass) { return J(new vector<int>()); }
DEL(IntVector, vector<int>)
JN(jboolean, IntVector_1isEmpty)(JNIEnv*, jclass, jlong p, jobject) { return P<vector<int>>(p)->empty(); }
JN(jint, IntVector_1doSize)(JNIEnv*, jclass, jlong p, jobject) { return (jint)P<vector<int>>(p)->size(); }
JN(void, IntVector_1doAdd_1_1SWIG_10)(JNIEnv*, jclass, jlong p, jobject, jint v) { P<vector<int>>(p)->push_back(v); }
JN(jint, IntVector_1doGet)(JNIEnv* e, jclass, jlong p, jobject, jint i) {
  auto& v = *P<vector<int>>(p);
  return in_range(e, i, v.size()) ? v[i] : 0;
}
JN(jboolean, DoubleVector_1isEmpty)(JNIEnv*, jclass, jlong p, jobject) { return P<vector<double>>(p)->empty(); }
JN(jint, DoubleVector_1doSize)(JNIEnv*, jclass, jlong p, jobject) { return (jint)P<vector<double>>(p)->size(); }
JN(jdouble, DoubleVector_1doGet)(JNIEnv* e, jclass, jlong p, jobject, jint i) {
  auto& v = *P<vector<double>>(p);
  return in_range(e, i, v.size()) ? v[i] : 0;
}
DEL(MeasurementVector, vector<Measurement>)
JN(jint, MeasurementVector_1doSize)(JNIEnv*, jclass, jlong p, jobject) { return (jint)P<vector<Measurement>>(p)->size(); }
JN(jlong, MeasurementVector_1doGet)(JNIEnv* e, jclass, jlong p, jobject, jint i) {
  auto& v = *P<vector<Measurement>>(p);
  return in_range(e, i, v.size()) ? J(&v[i]) : 0;
}

// ---------------------------------------------------------------- value classes
NEW(StatisticsKCL, Stats)
DEL(StatisticsKCL, Stats)
GET(StatisticsKCL, cnt, Stats, jint, cnt)  SET(StatisticsKCL, cnt, Stats, jint, cnt)
GET(StatisticsKCL, min, Stats, jdouble, min)  SET(StatisticsKCL, min, Stats, jdouble, min)
GET(StatisticsKCL, max, Stats, jdouble, max)  SET(StatisticsKCL, max, Stats, jdouble, max)
GET(StatisticsKCL, med, Stats, jdouble, med)  SET(StatisticsKCL, med, Stats, jdouble, med)
GET(StatisticsKCL, avg, Stats, jdouble, avg)  SET(StatisticsKCL, avg, Stats, jdouble, avg)
GET(StatisticsKCL, std, Stats, jdouble, std)  SET(StatisticsKCL, std, Stats, jdouble, std)

NEW(HRDataKCL, HRData)
DEL(HRDataKCL, HRData)
GET(HRDataKCL, sampling_1rate_1Hz, HRData, jint, fs)  SET(HRDataKCL, sampling_1rate_1Hz, HRData, jint, fs)
GETP(HRDataKCL, rr_1intervals, HRData, rr)  SETP(HRDataKCL, rr_1intervals, HRData, rr)
GETP(HRDataKCL, rr_1is_1nn, HRData, nn)  SETP(HRDataKCL, rr_1is_1nn, HRData, nn)
GETP(HRDataKCL, nn_1stats_1msec, HRData, nn_stats)  SETP(HRDataKCL, nn_1stats_1msec, HRData, nn_stats)
GETP(HRDataKCL, hr_1stats_1bpm, HRData, hr_stats)  SETP(HRDataKCL, hr_1stats_1bpm, HRData, hr_stats)
GET(HRDataKCL, rmssd_1msec, HRData, jdouble, rmssd)  SET(HRDataKCL, rmssd_1msec, HRData, jdouble, rmssd)
GET(HRDataKCL, stress_1index_1sqhz, HRData, jdouble, si)  SET(HRDataKCL, stress_1index_1sqhz, HRData, jdouble, si)

NEW(HRVIndicesKCL, HRV)
DEL(HRVIndicesKCL, HRV)
GET(HRVIndicesKCL, hr_1avg_1bpm, HRV, jdouble, hr_avg)  SET(HRVIndicesKCL, hr_1avg_1bpm, HRV, jdouble, hr_avg)
GET(HRVIndicesKCL, hr_1avg_1eval, HRV, jint, hr_eval)  SET(HRVIndicesKCL, hr_1avg_1eval, HRV, jint, hr_eval)
GET(HRVIndicesKCL, rmssd_1msec, HRV, jdouble, rmssd)  SET(HRVIndicesKCL, rmssd_1msec, HRV, jdouble, rmssd)
GET(HRVIndicesKCL, rmssd_1norm, HRV, jdouble, rmssd_norm)  SET(HRVIndicesKCL, rmssd_1norm, HRV, jdouble, rmssd_norm)
GET(HRVIndicesKCL, rmssd_1eval, HRV, jint, rmssd_eval)  SET(HRVIndicesKCL, rmssd_1eval, HRV, jint, rmssd_eval)
GET(HRVIndicesKCL, stress_1index_1sqhz, HRV, jdouble, si)  SET(HRVIndicesKCL, stress_1index_1sqhz, HRV, jdouble, si)
GET(HRVIndicesKCL, stress_1index_1norm, HRV, jdouble, si_norm)  SET(HRVIndicesKCL, stress_1index_1norm, HRV, jdouble, si_norm)
GET(HRVIndicesKCL, stress_1index_1eval, HRV, jint, si_eval)  SET(HRVIndicesKCL, stress_1index_1eval, HRV, jint, si_eval)

NEW(BreathingOptionsKCL, Breathing)
DEL(BreathingOptionsKCL, Breathing)

NEW(PipelineOptions, Options)
DEL(PipelineOptions, Options)
GETP(PipelineOptions, recording, Options, recording)
GETP(PipelineOptions, display, Options, display)
SET(RecordingOptions, num_1peaks_1required, Recording, jint, num_peaks_required)
SET(DisplayOptions, signal, Display, jint, signal)
SET(DisplayOptions, smooth_1heart_1rate, Display, jint, smooth_heart_rate)
SETP(DisplayOptions, baseline_1hr_1stats_1bpm, Display, baseline_hr)

NEW(Metadata, Metadata)
DEL(Metadata, Metadata)
GETP(Metadata, measurement_1id, Metadata, mid)  SETP(Metadata, measurement_1id, Metadata, mid)
GETP(Metadata, instance_1id, Metadata, iid)  SETP(Metadata, instance_1id, Metadata, iid)
SETP(Metadata, baseline_1id, Metadata, bid)
GET(Metadata, type, Metadata, jint, type)  SET(Metadata, type, Metadata, jint, type)

NEW(PostMeasurementQuestionnaireAnswersKCL, PMQA)
DEL(PostMeasurementQuestionnaireAnswersKCL, PMQA)
GETB(PostMeasurementQuestionnaireAnswersKCL, timestamp, PMQA, ts)  SETB(PostMeasurementQuestionnaireAnswersKCL, timestamp, PMQA, ts)
GET(PostMeasurementQuestionnaireAnswersKCL, mood, PMQA, jint, mood)  SET(PostMeasurementQuestionnaireAnswersKCL, mood, PMQA, jint, mood)
GET(PostMeasurementQuestionnaireAnswersKCL, physical, PMQA, jint, physical)  SET(PostMeasurementQuestionnaireAnswersKCL, physical, PMQA, jint, physical)
GET(PostMeasurementQuestionnaireAnswersKCL, caffeine, PMQA, jint, caffeine)  SET(PostMeasurementQuestionnaireAnswersKCL, caffeine, PMQA, jint, caffeine)
GET(PostMeasurementQuestionnaireAnswersKCL, nicotine, PMQA, jint, nicotine)  SET(PostMeasurementQuestionnaireAnswersKCL, nicotine, PMQA, jint, nicotine)
GETS(PostMeasurementQuestionnaireAnswersKCL, comment, PMQA, comment)  SETS(PostMeasurementQuestionnaireAnswersKCL, comment, PMQA, comment)

NEW(MeasurementKCL, Measurement)
DEL(MeasurementKCL, Measurement)
UPCAST(MeasurementKCL, Measurement, Metadata)
GETB(MeasurementKCL, start_1msec, Measurement, start)  SETB(MeasurementKCL, start_1msec, Measurement, start)
GET(MeasurementKCL, duration_1msec, Measurement, jlong, duration)  SET(MeasurementKCL, duration_1msec, Measurement, jlong, duration)
GETP(MeasurementKCL, hr, Measurement, hr)  SETP(MeasurementKCL, hr, Measurement, hr)
GETP(MeasurementKCL, hrv, Measurement, hrv)  SETP(MeasurementKCL, hrv, Measurement, hrv)
GETP(MeasurementKCL, pmqa, Measurement, pmqa)  SETP(MeasurementKCL, pmqa, Measurement, pmqa)
SETP(MeasurementKCL, breathing_1opts, Measurement, breathing)
GET(MeasurementKCL, is_1successfully_1completed, Measurement, jboolean, ok)
SET(MeasurementKCL, is_1successfully_1completed, Measurement, jboolean, ok)

DEL(FullMeasurementKCL, Full)
UPCAST(FullMeasurementKCL, Full, Measurement)

NEW(PhoneData, Phone)
DEL(PhoneData, Phone)
SETS(PhoneData, manufacturer, Phone, manufacturer)
SETS(PhoneData, model, Phone, model)
SETS(PhoneData, os_1version, Phone, os)
SETS(PhoneData, app_1version, Phone, app)
SETS(PhoneData, tz_1name, Phone, tz)
SET(PhoneData, tz_1offs, Phone, jint, tz_offs)

NEW(OnboardingQuestionnaireAnswers, OBQA)
DEL(OnboardingQuestionnaireAnswers, OBQA)
GETB(OnboardingQuestionnaireAnswers, timestamp, OBQA, ts)  SETB(OnboardingQuestionnaireAnswers, timestamp, OBQA, ts)
GET(OnboardingQuestionnaireAnswers, sex, OBQA, jint, sex)  SET(OnboardingQuestionnaireAnswers, sex, OBQA, jint, sex)
GET(OnboardingQuestionnaireAnswers, birth_1year, OBQA, jint, birth_year)  SET(OnboardingQuestionnaireAnswers, birth_1year, OBQA, jint, birth_year)
GET(OnboardingQuestionnaireAnswers, height_1cm, OBQA, jdouble, height)  SET(OnboardingQuestionnaireAnswers, height_1cm, OBQA, jdouble, height)
GET(OnboardingQuestionnaireAnswers, weight_1kg, OBQA, jdouble, weight)  SET(OnboardingQuestionnaireAnswers, weight_1kg, OBQA, jdouble, weight)

DEL(RealtimeDataKCL, Realtime)
GET(RealtimeDataKCL, ignore, Realtime, jboolean, ignore)
GET(RealtimeDataKCL, error, Realtime, jint, error)
GET(RealtimeDataKCL, progress, Realtime, jdouble, progress)
GETP(RealtimeDataKCL, draw_1data, Realtime, draw)
GETP(RealtimeDataKCL, draw_1peaks, Realtime, draw_peaks)
GETP(RealtimeDataKCL, peaks, Realtime, peaks)
GET(RealtimeDataKCL, snr_1dB, Realtime, jdouble, snr)
GET(RealtimeDataKCL, bpm, Realtime, jdouble, bpm)
GET(RealtimeDataKCL, fps, Realtime, jdouble, fps)
GET(RealtimeDataKCL, signal_1quality, Realtime, jdouble, quality)
GET(RealtimeDataKCL, finger_1detected, Realtime, jboolean, finger)
GET(RealtimeDataKCL, camera_1lock, Realtime, jboolean, lock)
GETS(RealtimeDataKCL, debug_1output, Realtime, debug)
GETP(RealtimeDataKCL, new_1hr_1bpm, Realtime, new_hr_bpm)
GETP(RealtimeDataKCL, new_1hr_1alpha, Realtime, new_hr_alpha)

// ---------------------------------------------------------------- pipeline natives
JN(jlong, new_1PipelineKCL)(JNIEnv* e, jclass, jlong meta, jobject, jlong opts, jobject) {
  if (!meta || !opts) { npe(e); return 0; }
  auto* p = new Pipeline(*P<Metadata>(meta), *P<Options>(opts));
  std::lock_guard<std::mutex> lk(g_pipe_mu);
  g_pipes.insert(p);
  return J(p);
}
JN(void, delete_1PipelineKCL)(JNIEnv*, jclass, jlong p) {
  std::lock_guard<std::mutex> lk(g_pipe_mu);
  g_pipes.erase(P<void>(p));
  delete P<Pipeline>(p);
}
JN(void, PipelineKCL_1process_1accelerometer_1data)(JNIEnv*, jclass, jlong p, jobject, jlong t, jdouble x, jdouble y, jdouble z) {
  std::lock_guard<std::mutex> lk(g_pipe_mu);
  if (g_pipes.count(P<void>(p))) P<Pipeline>(p)->acc.push_back({t, x, y, z});
}
JN(jlong, PipelineKCL_1process_1rgba_1frame)(JNIEnv*, jclass, jlong p, jobject, jlong ts, jlong px, jint w, jint h) {
  std::lock_guard<std::mutex> lk(g_pipe_mu);
  if (!g_pipes.count(P<void>(p))) return J(new Realtime());  // deleted meanwhile: an ignored frame
  return J(P<Pipeline>(p)->frame(ts, P<unsigned char>(px), w, h));
}
JN(jlong, PipelineKCL_1finish_1_1SWIG_10)(JNIEnv*, jclass, jlong p, jobject, jboolean ok) {
  std::lock_guard<std::mutex> lk(g_pipe_mu);
  if (!g_pipes.count(P<void>(p))) return J(new Full());
  return J(P<Pipeline>(p)->finish(ok));
}

// ---------------------------------------------------------------- storages
JN(jlong, new_1HistoryStorage)(JNIEnv* e, jclass, jstring path) {
  auto* s = new HistoryStore();
  s->file = jstr(e, path) + "/kcl_history.txt";
  use_dir(jstr(e, path));
  return J(s);
}
DEL(HistoryStorage, HistoryStore)
UPCAST(HistoryStorage, HistoryStore, FileBase)
JN(void, HistoryStorage_1append)(JNIEnv* e, jclass, jlong p, jobject, jlong m, jobject) {
  if (!m) return npe(e);
  guard(e, [&] {
    std::lock_guard<std::mutex> lk(g_file_mu);
    write_file(P<HistoryStore>(p)->file, record(*P<Measurement>(m)) + '\n', true);
  });
}
static vector<Measurement> history(const HistoryStore* s, int type) {
  std::lock_guard<std::mutex> lk(g_file_mu);
  vector<Measurement> out;
  for (const string& l : read_lines(s->file)) {
    try { Measurement m = parse<Measurement>(l); if (m.type == type) out.push_back(m); } catch (const std::exception&) {}
  }
  return out;
}
JN(jlong, HistoryStorage_1get_1_1SWIG_12)(JNIEnv* e, jclass, jlong p, jobject, jint type) {
  return guard(e, [&] { return J(new vector<Measurement>(history(P<HistoryStore>(p), type))); });
}
JN(jboolean, HistoryStorage_1last_1measurement_1longer_1ago_1than)(JNIEnv* e, jclass, jlong p, jobject, jint type, jint seconds) {
  return guard(e, [&] {
    long long last = -1;
    for (const Measurement& m : history(P<HistoryStore>(p), type)) last = std::max(last, m.start + m.duration);
    return (jboolean)(last < 0 || now_ms() - last > seconds * 1000LL);
  });
}

JN(jlong, new_1MeasurementStorage_1_1SWIG_10)(JNIEnv* e, jclass, jstring path, jlong inst, jobject, jlong mid, jobject) {
  if (!inst || !mid) { npe(e); return 0; }
  auto* s = new MeasurementStore();
  s->file = jstr(e, path) + "/kcl_sync/m_" + uuid_text(*P<UUID>(inst)) + "_" + uuid_text(*P<UUID>(mid)) + ".txt";
  use_dir(jstr(e, path));
  return J(s);
}
DEL(MeasurementStorage, MeasurementStore)
UPCAST(MeasurementStorage, MeasurementStore, FileBase)
JN(void, MeasurementStorage_1save_1_1SWIG_10)(JNIEnv* e, jclass, jlong p, jobject, jlong v, jobject) {
  if (!v) return npe(e);
  guard(e, [&] { save_section(P<FileBase>(p), "full", record(*P<Full>(v))); });
}
JN(void, MeasurementStorage_1save_1_1SWIG_11)(JNIEnv* e, jclass, jlong p, jobject, jlong v, jobject) {
  if (!v) return npe(e);
  guard(e, [&] { save_section(P<FileBase>(p), "phone", record(*P<Phone>(v))); });
}
JN(void, MeasurementStorage_1save_1_1SWIG_12)(JNIEnv* e, jclass, jlong p, jobject, jlong v, jobject) {
  if (!v) return npe(e);
  guard(e, [&] { save_section(P<FileBase>(p), "pmqa", record(*P<PMQA>(v))); });
}

JN(jlong, new_1OBQAStorage)(JNIEnv* e, jclass, jstring path) {
  auto* s = new OBQAStore();
  s->dir = jstr(e, path);
  s->file = s->dir + "/kcl_obqa.txt";
  use_dir(s->dir);
  return J(s);
}
DEL(OBQAStorage, OBQAStore)
UPCAST(OBQAStorage, OBQAStore, FileBase)
JN(void, OBQAStorage_1append)(JNIEnv* e, jclass, jlong p, jobject, jlong v, jobject) {
  if (!v) return npe(e);
  guard(e, [&] {
    OBQA a = *P<OBQA>(v);
    if (a.ts == 0) a.ts = now_ms();  // answers are stamped when stored
    std::lock_guard<std::mutex> lk(g_file_mu);
    OBQAStore* s = P<OBQAStore>(p);
    write_file(s->file, record(a) + '\n', true);
    write_file(s->dir + "/kcl_sync/obqa_" + std::to_string(a.ts) + ".txt", record(a) + '\n', false);
  });
}
JN(jlong, OBQAStorage_1get_1newest)(JNIEnv* e, jclass, jlong p, jobject) {
  return guard(e, [&] {
    std::lock_guard<std::mutex> lk(g_file_mu);
    OBQA* best = nullptr;
    for (const string& l : read_lines(P<OBQAStore>(p)->file)) {
      try {
        OBQA a = parse<OBQA>(l);
        if (!best || a.ts >= best->ts) { delete best; best = new OBQA(a); }
      } catch (const std::exception&) {}
    }
    if (!best) throw std::runtime_error("No onboarding questionnaire answers stored");
    return J(best);
  });
}

// ---------------------------------------------------------------- backend natives
JN(jlong, new_1BackendKCL_1_1SWIG_10)(JNIEnv* e, jclass, jstring url) { return J(new Backend{jstr(e, url)}); }
DEL(BackendKCL, Backend)
JN(jlong, BackendKCL_1login_1subject)(JNIEnv* e, jclass, jlong, jobject, jstring sdk, jstring inst, jstring partner, jstring token) {
  string t = jstr(e, token);
  return guard(e, [&] { return J(backend_login(e, jstr(e, sdk), jstr(e, inst), jstr(e, partner), &t)); });
}
JN(jlong, BackendKCL_1login_1anonymous_1subject)(JNIEnv* e, jclass, jlong, jobject, jstring sdk, jstring inst, jstring partner) {
  return guard(e, [&] { return J(backend_login(e, jstr(e, sdk), jstr(e, inst), jstr(e, partner), nullptr)); });
}
JN(jlong, BackendKCL_1sync)(JNIEnv* e, jclass, jlong, jobject, jstring path, jstring sdk, jstring inst, jstring partner,
                            jstring session, jstring token) {
  return guard(e, [&] {
    try {
      return J(backend_sync(e, jstr(e, path), jstr(e, sdk), jstr(e, inst), jstr(e, partner), jstr(e, session), jstr(e, token)));
    } catch (const fs::filesystem_error& x) {
      return J(result(INVALID_FILE_UPLOAD, x.what()));
    }
  });
}
JN(jint, BackendKCL_1number_1of_1files_1to_1sync)(JNIEnv* e, jclass, jlong, jobject) {
  return guard(e, [&] {
    std::lock_guard<std::mutex> lk(g_file_mu);
    fs::path outbox = fs::path(g_files_dir) / "kcl_sync";
    std::error_code ec;
    if (g_files_dir.empty() || !fs::is_directory(outbox, ec)) return (jint)0;
    return (jint)std::count_if(fs::directory_iterator(outbox), fs::directory_iterator(),
                               [](const fs::directory_entry& f) { return f.is_regular_file(); });
  });
}

DEL(BackendResult, Result)
JN(jboolean, BackendResult_1isSuccess)(JNIEnv*, jclass, jlong p, jobject) { return P<Result>(p)->code == SUCCESS; }
GET(BackendResult, code, Result, jint, code)
GETS(BackendResult, description, Result, description)
GETS(BackendResult, garlavio_1token, Result, token)
GETS(BackendResult, session_1id, Result, session)
