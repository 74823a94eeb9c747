function CALROMEX(A)
% CALROMEX  AHP weighting step: prints the priority weights of the positive
% reciprocal judgement matrix A (or its text in MATLAB syntax), its largest
% eigenvalue, consistency index CI, consistency ratio CR and whether A is
% consistent (CR < 0.10).
if ischar(A)
  A = str2num(A);
end
n = size(A, 1);
[V, D] = eig(A);
[lambda, k] = max(real(diag(D)));
w = real(V(:, k));
w = w / sum(w);
CI = (lambda - n) / (n - 1);
% Saaty's random index for n = 1..10
RI = [0 0 0.58 0.90 1.12 1.24 1.32 1.41 1.45 1.49];
CR = 0;
if RI(n) > 0
  CR = CI / RI(n);
end
fprintf('Weights: %s\n', strtrim(sprintf('%.4f ', w)));
fprintf('Lambda max: %.4f\nCI: %.4f\nCR: %.4f\n', lambda, CI, CR);
if CR < 0.10
  disp('Consistent: yes');
else
  disp('Consistent: no');
end
end
